/*
 * Builds outgoing trade packets from control input and routes each server reply back into the page
 * flow. Requests enter through sendRequest, sendPersistentRequest or the silent variants, which
 * build a package with buildRequest or buildSecureRequest, tag it and queue it in PendingRequests.
 * sendAsync builds with buildBackgroundRequest, needs no control and hands the package straight to
 * PendingRequests with a listener. getActionName maps a package id to one of five names, and both
 * the builders and handleResponse branch on that name. handleResponse moves the queue on, then
 * posts its UI and flow work to the control's handler, ending in a FlowManager required or
 * optional trigger that depends on the reply. Shared state lives in static TradeView fields
 * (current account, catalog, configs), which both the request and reply sides read and write.
 */
package app.network.manager;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Base64;

import com.galvizo.trade.common.InputWatchThread;
import com.galvizo.trade.common.PrefixEntry;
import com.galvizo.trade.common.QueryThread;
import com.galvizo.trade.ui.EmClassCtrl;
import com.galvizo.trade.ui.EmClassTable;
import com.galvizo.trade.ui.ResultListener;
import com.galvizo.trade.utils.RsaCrypto;
import com.galvizo.trade.utils.NumberUtils;
import com.galvizo.trade.utils.TradeAppUtils;

import app.codec.BlockTable;
import app.data.pages.Catalog;
import app.data.pages.DataTable;
import app.data.pages.InPacket;
import app.data.pages.OutPacket;
import app.data.pages.PacketListener;
import app.data.pages.SimplePacketReader;
import app.data.pages.SimplePacketWriter;
import app.debug.DebugDialog;
import app.debug.DebugLog;
import app.trade.order.ActionHandler;
import app.trade.order.FlowManager;
import app.trade.packet.BasePackage;
import app.trade.packet.CertificatePackage;
import app.trade.packet.ClProtocolPackage;
import app.trade.packet.CommonEntrustPackage;
import app.trade.packet.CounterRequest;
import app.trade.packet.DsQuotePackage;
import app.trade.packet.LoginPackage;
import app.trade.packet.QueryKeyRequest;
import app.web.TradeView;

import java.security.SecureRandom;
import java.util.Vector;

/**
 * 下单工具类 登陆,请求,下单的处理
 * 
 */
public class RequestHandler
{
	/**
	 * Set in buildRequest when a login package is built; the login reply handler subtracts it from
	 * loginEndTime to get the elapsed milliseconds.
	 */
	static public long loginStartTime; // 登陆起始时间
	static public long loginEndTime; // 登陆结束时间

	/**
	 * Created lazily by getInstance on its first call.
	 */
	private static RequestHandler instance; // 请求处理工具类实例
	/**
	 * Static factory used by every builder; getInstance fills it, so an instance obtained through
	 * getInstance always has it set before a build runs.
	 */
	private static PacketFactory packetFactory;
	public long lastRequestTime = 0;

	private RequestHandler()
	{
	}

	// 获取下单处理内部工具类实例
	public static RequestHandler getInstance()
	{
		// Both checks run on every call, so the factory is filled even when the instance already
		// exists.
		if (instance == null)
			instance = new RequestHandler();
		if (packetFactory == null)
		{
			packetFactory = PacketFactory.getInstance();
		}
		return instance;
	}

	/**
	 * 统一处理接口 登陆 查询key 查询证书等 其他单据处理完成后直接回调数据增加返回数据
	 */
	public static boolean handleResponse(final boolean bFail, final BasePackage basePackage, final EmClassCtrl ctrl)
	{
		// Runs before any branch, so the queue moves on to the next pending request whatever kind
		// of reply this is.
		PendingRequests.getInstance().sendNext();
		final String packageName = basePackage.getName();

		ctrl.cancelRequests();
		// Dismissing the loading view is posted to the control's handler; the branch runnables
		// posted below queue behind it on the same handler, so the view is gone before any flow
		// step runs.
		ctrl.getHandler().post(new Runnable()
		{
			public void run()
			{
				if (ctrl != null)
				{
					ctrl.dismissLoading();
				}
			}
		});
		// Read once and passed to FlowManager in every branch to pick the next step of the chain.
		final int packageId = basePackage.getPackageId();
		// packageName comes from the package itself and is compared with the names getActionName
		// produces.
		if (packageName.equals("network_login"))// 登录
		{
			TradeView.currentTitle = "";
			final LoginPackage loginPacket = (LoginPackage) basePackage;
			ctrl.getHandler().post(new Runnable()
			{
				@Override
				public void run()
				{
					loginEndTime = System.currentTimeMillis();
					// While a dialog is busy only the elapsed login time is recorded and no flow
					// step fires; for example a start of 1000 and an end of 1250 records "250ms".
					if (ActionHandler.dialogBusy)
					{
						ActionHandler.recordTime(loginEndTime - loginStartTime + "ms");
						return;
					}
					TradeView.tradeFlag = 0;
					if (!loginPacket.isResponseOk())
					{
						// On a failed login the error dialog is shown, and the optional branch
						// fires only once the user dismisses it.
						TradeView.loginErrorManager.showDialog("系统提示", loginPacket.errorText, "确定").setOnDismissListener(new DialogInterface.OnDismissListener()
						{
							@Override
							public void onDismiss(DialogInterface dialog)
							{
								FlowManager.getInstance().triggerOptional(packageId);
							}
						});
					}
					else
					{
						// Home-page login through control id "0" with an active chain: the chain
						// is removed, all chains reset, the home flag cleared, and the optional
						// branch taken even though login succeeded.
						if (TradeView.isHomeShown && FlowManager.getInstance().hasChain(ctrl) && ctrl.getCtrlId().equals("0"))
						{// 自定义登录——主页
							FlowManager.getInstance().removeChain(ctrl);
							FlowManager.getInstance().resetAll();
							TradeView.isHomeShown = false;
							FlowManager.getInstance().triggerOptional(packageId);
						}
						else
						{
							// Otherwise the session key is stored at index 999 of a fresh table
							// set as the control's data storage before the required branch fires,
							// so the next step can read it.
							String sessionId = loginPacket.sessionKey;
							DataTable paramData = new DataTable();
							paramData.putByIndex(999, sessionId);
							ctrl.setDataStorage(paramData);
							FlowManager.getInstance().triggerRequired(packageId);
						}
					}
				}
			});

		}
		else if (packageName.equals("query_key"))
		{
			final QueryKeyRequest keyPacket = (QueryKeyRequest) basePackage;
			ctrl.getHandler().post(new Runnable()
			{
				@Override
				public void run()
				{
					TradeView.loginStep = 0;
					// A result code of 0 takes the optional branch; any other code takes the
					// required one.
					if (keyPacket.resultCode == 0)
					{
						FlowManager.getInstance().triggerOptional(packageId);
					}
					else
					{
						FlowManager.getInstance().triggerRequired(packageId);
					}
				}
			});

		}
		else if (packageName.equals("check_certificate"))// 查询证书
		{
			final CertificatePackage certPacket = (CertificatePackage) basePackage;
			ctrl.getHandler().post(new Runnable()
			{
				@Override
				public void run()
				{
					TradeView.loginStep = 0;
					// A certSaved value of 0 takes the optional branch; any other value takes the
					// required one.
					if (certPacket.certSaved == 0)
					{
						FlowManager.getInstance().triggerOptional(packageId);
					}
					else
					{
						FlowManager.getInstance().triggerRequired(packageId);
					}
				}
			});

		}
		else if (packageName.equals("query_Counter"))// 柜台查询
		{
			final CounterRequest counterPacket = (CounterRequest) basePackage;
			ctrl.getHandler().post(new Runnable()
			{
				@Override
				public void run()
				{
					if (counterPacket.isSuccess())
					{
						// The parsed reply is fetched from businessConfig's cache by package id
						// rather than from the packet; if nothing is cached, no flow step fires.
						InPacket data = TradeView.businessConfig.getCachedResponse(packageId);
						if (data != null)
						{
							DataTable table = data.getHeader();
							Vector<DataTable> items = data.getSubPackets();
							if (table != null)
							{
								// The server's text is written into index 4444 of the header so
								// the next step sees it on success too.
								table.putByIndex(4444, counterPacket.errorText);
							}
							FlowManager.getInstance().triggerRequiredMatch(packageId, table, items);
						}
					}
					else
					{
						// On failure a one-row table holding only the error text serves as both
						// header and item list for the optional branch.
						DataTable table = new DataTable();
						table.putByIndex(4444, counterPacket.errorText);
						Vector<DataTable> items = new Vector<DataTable>();
						items.add(table);
						FlowManager.getInstance().triggerOptionalMatch(packageId, table, items);
					}

				}

			});
		}

		// Plain if rather than else if; the names above differ from "entrust", so at most one
		// branch runs per reply.
		if (packageName.equals("entrust"))// 下单
		{
			// Entrust replies come in three kinds, tested in order: DsQuotePackage, any other
			// complete package (cast to ClProtocolPackage), and the rest (cast to
			// CommonEntrustPackage).
			if (basePackage instanceof DsQuotePackage)
			{
				final DsQuotePackage dsPacket = (DsQuotePackage) basePackage;
				ctrl.getHandler().post(new Runnable()
				{
					@Override
					public void run()
					{
						InPacket simpleReader = dsPacket.getResult();
						if (simpleReader != null)
						{
							DataTable data = simpleReader.getHeader();
							Vector<DataTable> items = simpleReader.getSubPackets();
							if (data != null)
							{
								data.putByIndex(4444, dsPacket.errorText);
								// A '1' byte at index 8390 turns refreshing on for table controls;
								// any other value turns it off.
								byte sortBit = data.parseByteAt(8390);
								if (ctrl instanceof EmClassTable)
								{
									((EmClassTable) ctrl).setRefreshing(sortBit == '1');
								}
							}

							// A 5201 package marked as sent, which sendRequestInternal does when
							// no loading view is shown, refreshes the control's storages instead
							// of advancing the flow.
							if (basePackage.getPackageId() == 5201 && basePackage.isSent())
							{
								ActionHandler.refreshStorages(ctrl, InputWatchThread.getInstance().getIntParam(), items);
							}
							else
							{
								FlowManager.getInstance().triggerRequiredMatch(packageId, data, items);
							}
						}
						else
						{
							// No result reader: the required branch still fires, with no data.
							FlowManager.getInstance().triggerRequired(packageId);
						}
						DebugDialog.getInstance().showHttpResponseDetail(packageId, simpleReader);

					}
				});
			}
			else if (basePackage.isComplete())
			{
				final ClProtocolPackage protoclPacket = (ClProtocolPackage) basePackage;
				ctrl.getHandler().post(new Runnable()
				{
					@Override
					public void run()
					{
						if (protoclPacket.isSuccess())// 下单成功
						{
							// Protocol replies are read from protocolConfig's cache, not
							// businessConfig's.
							SimplePacketReader simpleReader = TradeView.protocolConfig.getCachedResponse(packageId);
							if (simpleReader != null)
							{
								DataTable data = simpleReader.getCurrent();
								Vector<DataTable> items = simpleReader.getItems();
								if (data != null)
								{
									data.putByIndex(4444, protoclPacket.errorText);
									if (ctrl instanceof EmClassTable)
									{
										EmClassTable emClassTable = ((EmClassTable) ctrl);
										// Refreshing is on when field "6032" of the last item
										// parses to 0; with no items the flag is left as it was.
										if (items.size() > 0)
											emClassTable.setRefreshing((items.get(items.size() - 1).parseInt("6032")) == 0 ? true : false);
									}
								}
								if (packageId == 5000)
									DebugLog.error("PackageManager", "获取策略sessionId =" + TradeView.currentAccount.sessionId);
								// Package 5001 replaces the account keys: the old values are
								// cleared, the public key is read from field "5986" of the first
								// item, and when present a new IV is built from a random long via
								// BlockTable. buildSecureRequest needs both for package 5002.
								if (packageId == 5001)
								{
									TradeView.currentAccount.rsaPublicKey = null;// 清空上次旧公钥
									TradeView.currentAccount.desKey = null;// 清空上次旧密钥
									TradeView.currentAccount.rsaPublicKey = items.get(0).getString("5986");
									if (TradeView.currentAccount.rsaPublicKey != null)
									{
										// 提交密钥加密向量构建
										try
										{
											BlockTable blockTable = new BlockTable();
											TradeView.currentAccount.desIv = blockTable.getBlock(new SecureRandom().nextLong());
										}
										catch (Exception e)
										{
											e.printStackTrace();
										}
									}
									DebugLog.error("PackageManager", "获取策略Rsa公钥 =" + TradeView.currentAccount.rsaPublicKey);
									DebugLog.error("PackageManager", "获取策略Des秘钥 =" + TradeView.currentAccount.desKey);
									FlowManager.getInstance().triggerRequiredMatch(packageId, data, items);
								}
								else if (packageId == 10006)
								{
									// Package 10006 takes the expiry value from field "6019" of
									// the first item before the required branch fires.
									TradeView.currentAccount.expiryDate = items.get(0).parseInt("6019");
									DebugLog.error("PackageManager", "埋单有效期expiryDate =" + TradeView.currentAccount.expiryDate);
									FlowManager.getInstance().triggerRequiredMatch(packageId, data, items);
								}
								else if (basePackage.getPackageId() == 30000 && basePackage.isReceived())
								{
									ActionHandler.notifyPreOrderAlarms(basePackage.getPackageId(), ctrl, QueryThread.getInstance().getIntParam(),
											items);
								}
								else
								{
									FlowManager.getInstance().triggerRequiredMatch(packageId, data, items);
								}
							}
							else
							{
								FlowManager.getInstance().triggerRequired(packageId);
							}
							DebugDialog.getInstance().showHttpResponse(packageId, simpleReader);
						}
						else if (protoclPacket.isExpired())// 会话失效
						{
							// An expired session triggers a session refresh on the current page;
							// no flow step fires for this reply.
							DebugLog.error("PackageManager", "刷新策略sessionId");
							RequestHandler.getInstance().refreshSession();
						}
						else
						{
							DataTable table = new DataTable();
							table.putByIndex(4444, protoclPacket.errorText);
							Vector<DataTable> items = new Vector<DataTable>();
							items.add(table);
							FlowManager.getInstance().triggerOptionalMatch(packageId, table, items);
						}

					}

				});
			}
			else
			{
				final CommonEntrustPackage entrustPacket = (CommonEntrustPackage) basePackage;
				ctrl.getHandler().post(new Runnable()
				{
					@Override
					public void run()
					{
						if (entrustPacket.isResponseOk())// 下单成功
						{
							InPacket simpleReader = TradeView.businessConfig.getCachedResponse(packageId);
							if (simpleReader != null)
							{
								DataTable data = simpleReader.getHeader();
								Vector<DataTable> items = simpleReader.getSubPackets();
								if (data != null)
								{
									data.putByIndex(4444, entrustPacket.errorText);
									byte sortBit = data.parseByteAt(8390);
									if (ctrl instanceof EmClassTable)
									{
										((EmClassTable) ctrl).setRefreshing(sortBit == '1');
									}
								}
								if (packageId == 3001) // 成功登录3001
								{
									DebugLog.error("PackageManager", "成功登录3001");
									// The channel listener is fetched before either branch so both
									// the home and non-home paths can notify it with the reply
									// items.
									PacketListener pl = PacketFactory.getInstance().getChannel();// 监听通道
									// After a home-page login only the chains are reset; the
									// catalog is not rebuilt and no flow step fires.
									if (TradeView.isHomeShown)
									{
										TradeView.isHomeShown = false;
										FlowManager.getInstance().resetAllChains();
									}
									else
									{
										DebugLog.error("PackageManager", "成功登录3001   ctrl.getReqDataStorages().size:" + ctrl.getReqDataStorages().size() + "      ctrl:" + ctrl);
										TradeView.currentAccount.catalog = new Catalog();// 新建目录对象
										// With no request storage the runnable returns here, so
										// neither the flow nor the channel listener is notified.
										if (ctrl.getReqDataStorages().size() <= 0)
											return;
										// Catalog header values come from the first table the
										// control sent with the request, not from the reply.
										DataTable catalog = ctrl.getReqDataStorages().get(0);
										TradeView.currentAccount.catalog.width = catalog.getIntAt(8331);
										TradeView.currentAccount.catalog.maxIndex = catalog.getIntAt(8363);
										TradeView.currentAccount.catalog.minIndex = catalog.getIntAt(8389);
										TradeView.currentAccount.catalog.phone = catalog.getStringAt(8103);
										TradeView.currentAccount.catalog.email = catalog.getStringAt(8845);
										TradeView.currentAccount.catalog.address = catalog.getStringAt(8174);
										TradeView.currentAccount.catalog.status = catalog.parseByteAt(8370);

										// Items are assigned before regroup so regroup works on
										// this reply's rows.
										TradeView.currentAccount.catalog.items = items;
										TradeView.currentAccount.catalog.regroup();
										// The comment value is derived from the address through
										// md5Suffix.
										TradeView.currentAccount.catalog.comment = TradeAppUtils.md5Suffix(TradeView.currentAccount.catalog.address);
										if (items != null && items.size() > 0)
										{
											// Name, code, region and height come from the first
											// reply row when there is one; height is parsed as a
											// number from index 8331.
											TradeView.currentAccount.catalog.name = items.get(0).getStringAt(8361);
											TradeView.currentAccount.catalog.code = items.get(0).getStringAt(8863);
											TradeView.currentAccount.catalog.region = items.get(0).getStringAt(8466);// 添加地区参数
											TradeView.currentAccount.catalog.height = NumberUtils.parseNumber(items.get(0).getStringAt(8331));
										}

										FlowManager.getInstance().triggerRequiredMatch(packageId, data, items);
									}

									if (pl != null)
										pl.onResult(items);// 监听通道回调
								}
								else if (packageId == 3061)
								{
									// Package 3061 appends its rows to the catalog built by a 3001
									// reply, so a 3001 login must have succeeded first.
									TradeView.currentAccount.catalog.items.addAll(items);
									FlowManager.getInstance().triggerRequiredMatch(packageId, data, items);
								}
								else if ((basePackage.getPackageId() == 523 || basePackage.getPackageId() == 525 || basePackage.getPackageId() == 533 || basePackage.getPackageId() == 535)
										&& basePackage.isSent())
								{
									// Packages 523, 525, 533 and 535 marked as sent refresh the
									// control's storages instead of advancing the flow.
									ActionHandler.refreshStorages(ctrl, InputWatchThread.getInstance().getIntParam(), items);
								}
								else
								{
									FlowManager.getInstance().triggerRequiredMatch(packageId, data, items);
								}
							}
							else
							{
								FlowManager.getInstance().triggerRequired(packageId);
							}
							DebugDialog.getInstance().showHttpResponseDetail(packageId, simpleReader);

						}
						else
						{
							DataTable table = new DataTable();
							table.putByIndex(4444, entrustPacket.errorText);
							Vector<DataTable> items = new Vector<DataTable>();
							items.add(table);
							FlowManager.getInstance().triggerOptionalMatch(packageId, table, items);
							// A failed 3001 login also passes the error text to the channel
							// listener, after the optional branch is triggered.
							if (packageId == 3001)
							{
								PacketListener pl = PacketFactory.getInstance().getChannel();
								if (pl != null)
									pl.onError(entrustPacket.errorText);
							}

						}

					}

				});
			}
		}
		return true;
	}

	/**
	 * 输入委托参数
	 */
	public BasePackage buildRequest(int packageId, EmClassCtrl entrustCtrl, Vector<DataTable> items)
	{
		// getActionName falls back to "entrust", so an unknown id is built as an entrust package.
		String packageName = getActionName(packageId);
		if (packageName == null)
			return null;
		if (entrustCtrl == null)
			return null;
		DataTable recvAction = new DataTable();
		InPacket inPacket = null;
		OutPacket outPacket = null;
		// With a catalog, recvAction carries the account values and every item is completed below;
		// without one, four indices are copied from the first item instead.
		if (TradeView.currentAccount.catalog != null)
		{
			recvAction.putByIndex(8331, TradeView.currentAccount.catalog.height);

			recvAction.putByIndex(8361, TradeView.currentAccount.catalog.name.trim());
			recvAction.putByIndex(8174, TradeView.currentAccount.catalog.address);// 客户地址
			recvAction.putByIndex(8103, TradeView.currentAccount.catalog.phone);// 电话
			recvAction.putByIndex(8389, TradeView.currentAccount.catalog.minIndex);
			recvAction.putByIndex(8102, TradeView.currentAccount.catalog.getFirstLabel());
			if (entrustCtrl instanceof EmClassTable)
			{
				EmClassTable table = (EmClassTable) entrustCtrl;
				if (table.isMultiSelect2())
				{
					// The record count is sent only by table controls in multi-select mode.
					recvAction.putByIndex(8363, table.getRecordNum());// 最大记录数
				}
			}

			if (items != null && items.size() > 0)
			{
				for (int i = 0; i < items.size(); i++)
				{
					DataTable child = items.get(i);
					String stockCode = child.getStringAt(8105);
					// Six-character codes, except for package 25007, get index 8467: an existing
					// value is parsed to an int (parse failures are ignored), otherwise the prefix
					// entry decides; for an odd-type entry code 600000 becomes 1600000, and any
					// other case keeps 600000.
					if (packageId != 25007 && stockCode != null && stockCode.length() == 6)
					{
						String market = child.getStringAt(8467);
						if (market != null && !TextUtils.isEmpty(market))
						{
							try
							{
								child.putByIndex(8467, Integer.parseInt(market));
							}
							catch (Exception e)
							{
							}
						}
						else
						{
							PrefixEntry config = PacketFactory.account.findEntry(stockCode);
							child.putByIndex(8467, config != null ? (config.isTypeOdd() ? (child.getIntAt(8105) + 1000000) : child.getIntAt(8105)) : child
									.getIntAt(8105));
						}
					}
					// An item with 8101 but no 8102 copies 8102 from catalog rows with the same
					// 8101; each match overwrites the last, so the last matching row wins.
					if (child.containsIndex(8101) && !child.containsIndex(8102))
					{
						Vector<DataTable> catalogItems = TradeView.currentAccount.catalog.items;
						String market8101 = child.getStringAt(8101);
						if (catalogItems != null)
						{
							for (int j = 0; j < catalogItems.size(); j++)
							{
								String reserve = catalogItems.get(j).getStringAt(8101);
								if (market8101 != null && market8101.equals(reserve))
								{
									String batch = catalogItems.get(j).getStringAt(8102);
									if (batch != null)
										child.putByIndex(8102, batch);
								}
							}
						}
					}

					// Values still missing fall back to the catalog defaults held in recvAction.
					if (!child.containsIndex(8102))
						child.putItem(recvAction.getItem(8102));
					if (!child.containsIndex(8361))
						child.putItem(recvAction.getItem(8361));
				}
			}
		}
		else if (items != null && items.size() >= 1)
		{
			DataTable table = items.get(0);
			recvAction.putItem(table.getItem(8363));
			recvAction.putItem(table.getItem(8389));
			recvAction.putItem(table.getItem(8361));
			recvAction.putItem(table.getItem(8103));
		}

		BasePackage routeItem = null;
		if (packageName.equals("network_login"))
		{
			// Recorded here so the login reply handler can report how long login took.
			loginStartTime = System.currentTimeMillis();
			if (items != null && items.size() > 0 && items.get(0).containsIndex(8177))
			{
				// The secure flag is true only when index 8177 of the first item holds '1'.
				TradeView.currentAccount.secureFlag = (items.get(0).parseByteAt(8177) == '1' ? true : false);
			}
			if (TradeView.currentAccount != null)
			{
				TradeView.currentAccount.retryCount = 0;
			}

			// The login package is created from fixed arguments, not from the items.
			routeItem = packetFactory.createOrder((short) 1, "0123456789", "guest", "", 0);
		}
		else if (packageName.equals("query_key"))
		{

			routeItem = packetFactory.createBasic(0);

		}
		else if (packageName.equals("check_certificate"))
		{
			routeItem = packetFactory.createHeartbeat();

		}
		else if (packageName.equals("query_Counter"))// 柜台查询
		{
			// Counter queries use the config's getResponse and getRequest templates and
			// createCommand.
			inPacket = TradeView.businessConfig.getResponse(packageId);
			outPacket = TradeView.businessConfig.getRequest(packageId, recvAction, items);
			routeItem = packetFactory.createCommand(packageId, outPacket, inPacket);
		}
		else
		{
			// Every other entrust package needs a catalog; without one nothing is built.
			if (TradeView.currentAccount.catalog == null)
				return null;
			// Special ports and ids 4010, 523, 525, 533 and 535 build fresh request and response
			// objects; 527 differs only by passing true to buildResponse.
			if (TradeAppUtils.isSpecialPort(packageId) || packageId == 4010 || packageId == 523
					|| packageId == 525 || packageId == 533
					|| packageId == 535)
			{// 特殊套餐请求处理
				inPacket = TradeView.businessConfig.buildResponse(packageId, false);
				outPacket = TradeView.businessConfig.buildRequest(packageId, false, recvAction, items);
				routeItem = packetFactory.createPacket(packageId, outPacket, inPacket, false);
			}
			else if (packageId == 527)// 特殊套餐请求处理
			{
				inPacket = TradeView.businessConfig.buildResponse(packageId, true);
				outPacket = TradeView.businessConfig.buildRequest(packageId, false, recvAction, items);
				routeItem = packetFactory.createPacket(packageId, outPacket, inPacket, false);
			}
			else
			{
				// All other ids use getResponse and getRequest and are wrapped by createQuery.
				inPacket = TradeView.businessConfig.getResponse(packageId);
				outPacket = TradeView.businessConfig.getRequest(packageId, recvAction, items);
				routeItem = packetFactory.createQuery(packageId, outPacket, inPacket);
			}
		}
		if (routeItem != null)
		{
			// Login, key and certificate packages leave outPacket null, so the debug dialog shows
			// the raw input instead of the request.
			if (outPacket == null)
			{
				DebugDialog.getInstance().showRecordDetail(packageId, recvAction);// 测试输入信息
			}
			else
			{
				DebugDialog.getInstance().showHttpRequest(packageId, outPacket);
			}
			// The id is stored on the package so handleResponse's getPackageId matches the
			// requested id.
			routeItem.setPackageId(packageId);
		}

		return routeItem;
	}

	/**
	 * 后台买入卖出参数 异步调用
	 */
	public BasePackage buildBackgroundRequest(int packageId, Vector<DataTable> items)
	{
		// Same item completion as buildRequest, but with no control check, no record count and no
		// login, key, certificate or counter branches, so those ids also go through the port-based
		// paths below.
		String packageName = getActionName(packageId);
		if (packageName == null)
			return null;
		DataTable recvAction = new DataTable();
		InPacket inPacket = null;
		OutPacket outPacket = null;
		if (TradeView.currentAccount.catalog != null)
		{
			recvAction.putByIndex(8331, TradeView.currentAccount.catalog.height);

			recvAction.putByIndex(8361, TradeView.currentAccount.catalog.name.trim());
			recvAction.putByIndex(8174, TradeView.currentAccount.catalog.address);// 客户地址
			recvAction.putByIndex(8103, TradeView.currentAccount.catalog.phone);// 电话
			recvAction.putByIndex(8389, TradeView.currentAccount.catalog.minIndex);
			recvAction.putByIndex(8102, TradeView.currentAccount.catalog.getFirstLabel());

			if (items != null && items.size() > 0)
			{
				for (int i = 0; i < items.size(); i++)
				{
					DataTable child = items.get(i);
					String stockCode = child.getStringAt(8105);
					if (packageId != 25007 && stockCode != null && stockCode.length() == 6)
					{
						String market = child.getStringAt(8467);
						if (market != null && !TextUtils.isEmpty(market))
						{
							try
							{
								child.putByIndex(8467, Integer.parseInt(market));
							}
							catch (Exception e)
							{
							}
						}
						else
						{
							PrefixEntry config = PacketFactory.account.findEntry(stockCode);
							child.putByIndex(8467, config != null ? (config.isTypeOdd() ? (child.getIntAt(8105) + 1000000) : child.getIntAt(8105)) : child
									.getIntAt(8105));
						}
					}
					if (child.containsIndex(8101) && !child.containsIndex(8102))
					{
						Vector<DataTable> catalogItems = TradeView.currentAccount.catalog.items;
						String market8101 = child.getStringAt(8101);
						if (catalogItems != null)
						{
							for (int j = 0; j < catalogItems.size(); j++)
							{
								String reserve = catalogItems.get(j).getStringAt(8101);
								if (market8101 != null && market8101.equals(reserve))
								{
									String batch = catalogItems.get(j).getStringAt(8102);
									if (batch != null)
										child.putByIndex(8102, batch);
								}
							}
						}
					}

					if (!child.containsIndex(8102))
						child.putItem(recvAction.getItem(8102));
					if (!child.containsIndex(8361))
						child.putItem(recvAction.getItem(8361));
				}
			}
		}
		else if (items != null && items.size() >= 1)
		{
			DataTable table = items.get(0);
			recvAction.putItem(table.getItem(8363));
			recvAction.putItem(table.getItem(8389));
			recvAction.putItem(table.getItem(8361));
			recvAction.putItem(table.getItem(8103));
		}

		BasePackage routeItem = null;

		if (TradeAppUtils.isSpecialPort(packageId) || packageId == 4010 || packageId == 523
				|| packageId == 525 || packageId == 533
				|| packageId == 535)
		{// 特殊套餐请求处理
			inPacket = TradeView.businessConfig.buildResponse(packageId, false);
			outPacket = TradeView.businessConfig.buildRequest(packageId, false, recvAction, items);
			routeItem = packetFactory.createPacket(packageId, outPacket, inPacket, false);
		}
		else if (packageId == 527)// 特殊套餐请求处理
		{
			inPacket = TradeView.businessConfig.buildResponse(packageId, true);
			outPacket = TradeView.businessConfig.buildRequest(packageId, false, recvAction, items);
			routeItem = packetFactory.createPacket(packageId, outPacket, inPacket, false);
		}
		else
		{
			inPacket = TradeView.businessConfig.getResponse(packageId);
			outPacket = TradeView.businessConfig.getRequest(packageId, recvAction, items);
			routeItem = packetFactory.createQuery(packageId, outPacket, inPacket);
		}

		if (routeItem != null)
		{
			if (outPacket == null)
			{
				DebugDialog.getInstance().showRecordDetail(packageId, recvAction);// 测试输入信息
			}
			else
			{
				DebugDialog.getInstance().showHttpRequest(packageId, outPacket);
			}
			routeItem.setPackageId(packageId);
		}
		return routeItem;
	}

	/**
	 * Ids 1503, 1605, 1609 and 5999 map to their own names; every other id, negative or zero
	 * included, maps to "entrust".
	 */
	public static String getActionName(int actionId)
	{
		String packageName = "entrust";
		switch (actionId)
		{
		case 1503:
			packageName = "network_login";
			break;
		case 1605:
			packageName = "query_key";
			break;
		case 1609:
			packageName = "check_certificate";
			break;
		case 5999:
			packageName = "query_Counter";
			break;
		}
		return packageName;
	}

	/**
	 * 立即发送网络请求
	 */
	public void sendRequest(int packageId, EmClassCtrl entrustCtrl, Vector<DataTable> items, boolean isShowLoading)
	{
		// The non-secure path: the package is built by buildRequest.
		sendRequestInternal(packageId, entrustCtrl, items, isShowLoading, false);
	}

	public void sendRequestInternal(int packageId, EmClassCtrl entrustCtrl, Vector<DataTable> items, boolean isShowLoading, boolean isSecure)
	{
		// Market order prices are applied before building so the built package carries the
		// adjusted items.
		ActionHandler.applyMarketOrderPrice(entrustCtrl, items);
		BasePackage basePackage = null;
		if (isSecure)
		{// 封装套餐安全数据
			basePackage = buildSecureRequest(packageId, entrustCtrl, items);
		}
		else
		// 封装套餐请求数据
		{
			basePackage = buildRequest(packageId, entrustCtrl, items);
		}
		if (basePackage == null)// 封装失败则不发送请求
			return;
		// 是否取消消息通知返回
		if ((packageId == 523 || packageId == 525
				|| packageId == 533 || packageId == 535
				|| packageId == 5201)
				&& !isShowLoading)
		{
			// Marks the package so handleResponse refreshes the control's storages instead of
			// advancing the flow.
			basePackage.setSent(true);
		}
		if (packageId == 30000 && !isShowLoading)
		{
			// Marks the package so handleResponse sends the reply to the pre-order alarm handler.
			basePackage.setReceived(true);
		}
		// The showing flag is set before queuing so it applies to the request being added.
		PendingRequests.getInstance().setShowing(isShowLoading);
		boolean isSendNow = PendingRequests.getInstance().addRequest(basePackage, entrustCtrl, isShowLoading);
		// Sends at once only when the queue holds at most this request and addRequest allows it;
		// otherwise handleResponse's sendNext sends it later.
		if (PendingRequests.getInstance().size() <= 1 && isSendNow)// 加入请求队列并发送
		{
			PendingRequests.getInstance().sendNext();
		}
	}

	/**
	 * 立即发送网络请求
	 */
	public void sendAsync(int packageId, Vector<DataTable> param, ResultListener listener)
	{
		sendAsyncInternal(packageId, param, false, false, listener);
	}

	public void sendAsyncInternal(int packageId, Vector<DataTable> items, boolean isShowLoading, boolean isSecure, ResultListener listener)
	{
		BasePackage buildRequest = null;
		if (isSecure)
		{// 安全数据不做异步封装
			// Secure requests are not built here, so the method returns without sending anything.
			buildRequest = null;
		}
		else
		// 封装套餐请求数据
		{
			buildRequest = buildBackgroundRequest(packageId, items);
		}
		if (buildRequest == null)// 封装失败则不发送请求
			return;
		PendingRequests.getInstance().setShowing(isShowLoading);
		// Sent through sendWithView with the listener rather than queued through addRequest.
		PendingRequests.getInstance().sendWithView(buildRequest, listener);
	}

	/**
	 * build安全构造请求
	 */
	public BasePackage buildSecureRequest(int packageId, EmClassCtrl entrustCtrl, Vector<DataTable> items)
	{
		String packageName = getActionName(packageId);
		if (packageName == null)
			return null;
		if (entrustCtrl == null)
			return null;
		DataTable recvAction = new DataTable();
		SimplePacketReader inPacket = null;
		SimplePacketWriter outPacket = null;
		if (TradeView.currentAccount.catalog != null)
		{
			// With a catalog, header fields 6000 to 6015 are filled by key from the account,
			// device and session; without one, recvAction stays empty.
			recvAction.putByKey("6000", packageId); // 指令代码
			recvAction.putByKey("6001", TradeAppUtils.getClientVersion()); // 客户端版本号
			recvAction.putByKey("6002", TradeView.currentAccount.sessionId); // 客户会话编码
			recvAction.putByKey("6003", "1");
			recvAction.putByKey("6004", TradeView.deviceInfo); // 客户端标志
			recvAction.putByKey("6005", TradeView.deviceId); // 客户机硬件序列号
			recvAction.putByKey("6006", TradeView.currentAccount.catalog.name.trim());
			recvAction.putByKey("6007", "0");
			recvAction.putByKey("6008", "0");
			recvAction.putByKey("6009", TradeView.currentAccount.catalog.name.trim());
			recvAction.putByKey("6010", TradeView.currentAccount.catalog.phone); // 电话号码
			recvAction.putByKey("6011", TradeView.deviceId);
			recvAction.putByKey("6012", 1);
			recvAction.putByKey("6014", 0);
			recvAction.putByKey("6015", "");
			recvAction.putByKey("6013", "");
			// 判断是否密钥交换请求
			if (packageId == 5002)
			{
				// Package 5002 encrypts the IV from the 5001 reply with the server's public key
				// and puts it, Base64-encoded, into field "5985" of the first item; if the key, IV
				// or encryption result is null the field is left out.
				String rsaPublicKey = TradeView.currentAccount.rsaPublicKey;
				if (rsaPublicKey != null && TradeView.currentAccount.desIv != null)
				{
					String publicKey = RsaCrypto.stripPublicKeyHeader(rsaPublicKey);// 服务器公钥
					byte[] enData = RsaCrypto.encryptWithPublicKey(TradeView.currentAccount.desIv, publicKey);// 公钥加密
					if (enData != null)
					{
						String desKey = Base64.encodeToString(enData, Base64.DEFAULT); // 加密后
						items.get(0).putByKey("5985", desKey);
						DebugLog.error("PackageManager", " Des秘钥 ClientDESKey = " + desKey);
					}
				}
			}
		}
		BasePackage routeItem = null;
		// Secure packages always use protocolConfig's templates and createRequest, with or without
		// a catalog.
		inPacket = TradeView.protocolConfig.getResponse(packageId);
		outPacket = TradeView.protocolConfig.getRequest(packageId, recvAction, items);
		routeItem = packetFactory.createRequest(packageId, outPacket, inPacket);

		if (routeItem != null)
		{
			// Only a null outPacket is shown in the debug dialog; built secure requests are not
			// displayed.
			if (outPacket == null)
			{
				DebugDialog.getInstance().showRecordDetail(packageId, recvAction);
			}
			routeItem.setPackageId(packageId);
		}
		return routeItem;
	}

	/**
	 * 重登录
	 */
	public void requestRelogin()
	{
		// Relogin is requested only once a catalog exists, by sending the "relogin" action to the
		// current page.
		if (TradeView.currentAccount.catalog == null)
		{
			return;
		}
		if (TradeView.currentPage != null)
			TradeView.currentPage.triggerAction(TradeView.currentPage, "relogin");

	}

	/**
	 * 发送持久网络请求
	 */
	public void sendPersistentRequest(int packageId, EmClassCtrl entrustCtrl, Vector<DataTable> items, boolean isShowLoading)
	{
		// The secure path: the package is built by buildSecureRequest.
		sendRequestInternal(packageId, entrustCtrl, items, isShowLoading, true);
	}

	/**
	 * 刷新策略Sessionid
	 */
	public void refreshSession()
	{
		// Called when a protocol reply reports an expired session; it needs a catalog and sends
		// "refreshCLSession" to the current page.
		if (TradeView.currentAccount.catalog == null)
		{
			return;
		}
		if (TradeView.currentPage != null)
			TradeView.currentPage.triggerAction(TradeView.currentPage, "refreshCLSession");
	}

	public void sendRequestSilent(int packageId, EmClassCtrl entrustCtrl, Vector<DataTable> items)
	{
		// Passes true for isShowLoading, so sendRequestInternal skips the sent and received
		// tagging for this request.
		sendRequestInternal(packageId, entrustCtrl, items, true, false);

	}

	public void sendSecureRequestSilent(int packageId, EmClassCtrl entrustCtrl, Vector<DataTable> items)
	{
		// Secure counterpart of sendRequestSilent, with the same isShowLoading value of true.
		sendRequestInternal(packageId, entrustCtrl, items, true, true);
	}
}
