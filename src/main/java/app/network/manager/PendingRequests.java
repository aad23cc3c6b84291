/*
 * Queues trade requests together with the EmClassCtrl that shows their result and sends them one
 * at a time, in insertion order, through the PacketFactory singleton. addRequest stores a request,
 * refusing exact repeats and pruning entries for some codes; sendNext sends the first entry not
 * yet marked and registers its control as listener; removeRequest drops a finished entry and trims
 * old 25007 requests. The queue is a static LinkedHashMap shared by all instances, and getInstance
 * must run before sending so the static factory is set.
 */
package app.network.manager;

import com.galvizo.trade.network.error.NetworkErrorDialogs;
import com.galvizo.trade.ui.EmClassCtrl;
import com.galvizo.trade.ui.ResultListener;
import com.galvizo.trade.widgets.MessageDialog2;

import app.web.TradeView;
import app.trade.packet.BasePackage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PendingRequests{

	protected static LinkedHashMap<BasePackage, EmClassCtrl> pending = new LinkedHashMap<BasePackage, EmClassCtrl>();
	private static PendingRequests instance = null;
	private static PacketFactory factory = null;
    /**
     * Off by default, so showWaiting shows nothing until setShowing(true) is called.
     */
    boolean showingWait = false;

		public static PendingRequests getInstance() {
        if (instance == null) {
            instance = new PendingRequests();
        }
        if (factory == null) {
            factory = PacketFactory.getInstance();
        }
        return instance;
    }

		public void removeByCode(int code) {
			if (pending == null) {
				return;
			}
			if (pending.size() > 0) {

				try {
					// Any exception while scanning clears the whole queue and shows a toast asking
					// the user to check the last operation.
					for (Map.Entry<BasePackage, EmClassCtrl> mapEntry : pending.entrySet()) {
						BasePackage packkage = mapEntry.getKey();
						if (packkage.getPackageId() == code) {
							pending.remove(packkage);
						}
					}
				} catch (Exception e) {
					System.out.println("25007" + e.getMessage());
					clear();
					NetworkErrorDialogs.showToast("数据问题请检查刚操作是否成功！");
				}
			}
		}

		public void removeRequest(BasePackage request) {
			if (pending == null) {
				return;
			}
			// A null request empties the whole queue; an unknown request changes nothing before
			// the trimming step.
			if (request != null) {
				if (pending.containsKey(request)) {
					pending.remove(request);
					if (request.getPackageId() == 5201) {
						removeSameCode(request);
					}
				}
			}else{
                pending.clear();
			}
			// With more than two entries queued, all 25007 requests except the newest are removed,
			// e.g. 25007 entries A, B, C in that order leave only C.
			if (pending.size() > 2) {
				// 25007 请求只保留最后一个
				Iterator<BasePackage> tmpkeyIterator = pending.keySet().iterator();
                List<BasePackage> pendingList = new ArrayList<BasePackage>();
                while (tmpkeyIterator.hasNext()) {
                    BasePackage request25007 = tmpkeyIterator.next();
                    if (request25007.getPackageId() == 25007) {
                        pendingList.add(request25007);
                    }
                }
                if (pendingList.size()>1) {
                    for (int i = 0; i < pendingList.size()-1; i++) {
                        pending.remove(pendingList.get(i));
                    }
                }
			}			
			
		}

		public void showWaiting(final BasePackage request, final EmClassCtrl main) {
			if (request == null||main==null) {
				return;
			}
			final String action = RequestHandler.getActionName(request.getPackageId());
			if (!showingWait) {
				return;
			}
			// The dialog work is posted to the control's handler instead of running on the
			// caller's thread; the text follows the action name, falling back to a generic waiting
			// message.
			main.getHandler().post(new Runnable() {

				@Override
				public void run() {
					String txt = "";
					if(action.equals("network_login")) {
						txt = TradeView.currentTitle.length() > 0 ? TradeView.currentTitle : "登录主站";
					}else if (action.equals("query_key")) {
						txt = "获取通信密钥";
					}
					else if (action.equals("check_certificate")) {
						txt = "校验数字证书";
					}
					else if (action.equals("user_login")) {
						txt = "登录柜台";
					}else{
						txt = "正在请求数据，请稍后...";
					}
					// Control 1903 with package 3231 gets a countdown dialog instead, stored as a
					// tag on the control under its own id.
					if ("1903".equals(main.getCtrlId()) && request.getPackageId() == 3231) {
						MessageDialog2 dialog = main.createCountDownDialog(main, "正在查询您的余额，预计将在", "秒后返回结果，请稍后...", 11 * 1000, 1000);
						main.setTag(main.getId(), dialog);	
					}else {
						main.showWaitMessage(txt);
					}
				}

			});

		}

		/**
		 * Sends at once without touching the queue; marking it encrypted keeps sendNext from
		 * sending it again if it is also queued, and any exception is swallowed.
		 */
		public void sendWithView(BasePackage request, ResultListener listener) {
			try {
				RequestHandler instance = RequestHandler.getInstance();
				String action = instance.getActionName(request.getPackageId());
				factory.registerCallback(request, listener);//注册返回控件
				request.setName(action);
				request.setEncrypted(true);
				factory.send(request);
			} catch (Exception ex) {
			}
		}

		public void setShowing(boolean flag) {
	        showingWait = flag;
	    }
		

		/**
		 * Returns false only when both buffers are non-null, equal in length and equal byte for
		 * byte; e.g. {1,2} against {1,3} differs at index 1.
		 */
		public boolean isDifferent(BasePackage p1, BasePackage p2) {
			byte[] buf1 = p1.getBuffer();
			byte[] buf2 = p2.getBuffer();
			if (buf1 == null || buf2 == null || buf1.length != buf2.length) {
				return true;
			}
			try {
				for (int i = 0; i < buf1.length; i++) {
					if (buf1[i] != buf2[i]) {
						return true;
					}
				}
				return false;
			} catch (Exception ex) {
				return true;
			}
		}

		public boolean addRequest(BasePackage request, EmClassCtrl listener, boolean flag) {
			if (listener == null) {
				return false;
			}

			// A request flagged as sent is refused when the first queued request with the same id
			// has identical bytes, the one case where hasSameRequest returns false.
			if (canMerge(request) && !hasSameRequest(request)) {
				return false;
			}
			if (request.getPackageId() == 5201) {
				removeSameCode(request);
			} else if (request.getPackageId() == 30000) {
				removeSameMark(request);
			}
			pending.put(request, listener);
			return true;
		}

		public void sendNext() {
			if (pending == null) {
				return;
			}
			if (pending.size() > 0) {
				try {
					// Only the first entry not yet marked encrypted is sent per call; that mark is
					// what later calls use to skip it, and its control becomes the registered
					// listener.
					for (Map.Entry<BasePackage, EmClassCtrl> mapEntry : pending.entrySet()) {
						RequestHandler instance;
						String action;
						BasePackage request = mapEntry.getKey();
						if (!request.isEncrypted()) {
							instance = RequestHandler.getInstance();
							action = instance.getActionName(request.getPackageId());
							factory.registerCallback(request, pending.get(request));//注册返回控件
							request.setName(action);
							request.setEncrypted(true);
							showWaiting(request, pending.get(request));
							factory.send(request);
							break;
						}
					}
				} catch (Exception ex) {
					clear();
					NetworkErrorDialogs.showToast("数据问题请检查刚操作是否成功！");
				}
			}
		}

		public boolean hasSameRequest(BasePackage request) {
			 if (pending == null) {
	                return false;
	            }
	            if (pending.size() > 0) {
	                for (Map.Entry<BasePackage, EmClassCtrl> mapEntry : pending.entrySet()) {
	                    BasePackage pendingRequest = mapEntry.getKey();
	                    // Only the first queued request with the same id is compared; with no such
	                    // request the result is true.
	                    if (pendingRequest.getPackageId() == request.getPackageId()) {
	                        return isDifferent(pendingRequest, request);
	                    }
	                }
	            }
	            return true;
		}

		public void clear() {
			if (pending == null) {
                return;
            }
            pending.clear();
		}

		public boolean canMerge(BasePackage packet) {
			if (pending == null || pending.size() <= 0||!packet.isSent()) {
				return false;
			}
			return true;
		}

		public int size() {
			if (pending == null) {
				return 0;
			}
			return pending.size();
		}

		public boolean removeSameCode(BasePackage request) {
			 if (pending == null) {
	                return false;
	            }
	            if (pending.size() <= 0) {
	                return false;
	            }
	            boolean find = false;
	            for (Map.Entry<BasePackage, EmClassCtrl> mapEntry : pending.entrySet()) {
	                BasePackage pendingRequest = mapEntry.getKey();
	                // An entry matches when its id or its isSent flag equals the request's; a
	                // match removes the argument request, not the scanned entry, and a sent entry
	                // met by an unsent request removes every entry with that entry's id.
	                if (pendingRequest.getPackageId() == request.getPackageId()||pendingRequest.isSent() == request.isSent()) {
	                    find = true;
	                    pending.remove(request);
	                }
	                if (!request.isSent()&&pendingRequest.isSent()) {
	                	removeByCode(pendingRequest.getPackageId());
	                }
	            }
	            return find;
		}

		public boolean removeSameMark(BasePackage request) {
			 if (pending == null) {
	                return false;
	            }
	            if (pending.size() <= 0) {
	                return false;
	            }
	            boolean find = false;
	            for (Map.Entry<BasePackage, EmClassCtrl> mapEntry : pending.entrySet()) {
	                BasePackage pendingRequest = mapEntry.getKey();
	                // Same scan as removeSameCode, except the second match test compares
	                // isReceived.
	                if (pendingRequest.getPackageId() == request.getPackageId()||pendingRequest.isReceived() == request.isReceived()) {
	                    find = true;
	                    pending.remove(request);
	                }
	                if (!request.isSent()&&pendingRequest.isSent()) {
	                	removeByCode(pendingRequest.getPackageId());
	                }
	            }
	            return find;
		}
}
