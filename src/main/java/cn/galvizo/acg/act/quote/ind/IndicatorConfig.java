/*
 * Static catalogue of chart indicators: name lists that group indicators for tabs and categories,
 * a default parameter table per indicator, and name-based predicates that classify indicators.
 * Parameter lookups start at findByName, which scans allConfigs, and then pair that config's
 * paramNames by index with the user's stored values from UserSetting.indMap, so the stored array
 * order must match paramNames. Permission checks go through isSpecialInd: only special indicators
 * reach AccessManager, whose authorityCodes map supplies the code to check. The config instances
 * and name arrays are shared static objects, so changing an element changes it for every caller.
 */
package cn.galvizo.acg.act.quote.ind;

import android.text.TextUtils;

import cn.galvizo.acg.data.UserSetting;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.QuoteUtil;
import cn.galvizo.acg.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndicatorConfig {

	// 副图指标分类列表
	public static final String[] tabIndNames = { "成交量", "MACD", "龙腾四海", "趋势顶底", "按部就班", "分时博弈", "量比", "多空量能","多空意愿" };
	// 副图指标列表
	public static final String[] summaryIndNames = { "成交量", "MACD", "ZLJC" };
	// KDJ
	public static final String[] kdjNames = { "KDJ" };
	// 主力热点指标
	public static final String[] hotIndNames = { "龙腾四海", "龙腾活跃 ", "趋势顶底", "超级资金", "资金博弈" };
	// 成交量与持仓量
	public static final String[] volumeIndNames = { "成交量", "持仓量" };
	/** K线支持的MA周期 */
	public static int[] maPeriods = { 5, 10, 20, 30, 60, 120, 200 };


	/**
	 * Each config holds four index-aligned arrays: parameter names, default values, flags and
	 * maxima, and in every entry declared here they have equal length. The last three MA slots
	 * carry -1, which is also the value getParamShorts skips when it appears in the stored user
	 * values.
	 */
	public static final IndicatorConfig maConfig = new IndicatorConfig("MA", new String[] { "P1", "P2", "P3", "P4", "P5", "P6", "P7" }, new int[] { 5, 10, 20, 30, -1, -1, -1 }, new int[] { 0, 0, 0, 0, 0, 0, 0 }, new int[] { 600, 600, 600, 600, 600, 600, 600 });
	public static final IndicatorConfig volumeConfig = new IndicatorConfig("成交量", new String[] { "M1", "M2", "M3", "M4" }, new int[] { 5, 10, 20, 30 }, new int[] { 0, 0, 0, 0 }, new int[] { 600, 600, 600, 600 });
	public static final IndicatorConfig amountConfig = new IndicatorConfig("成交额", new String[] { "M1", "M2", "M3", "M4" }, new int[] { 5, 10, 20, 30 }, new int[] { 0, 0, 0, 0 }, new int[] { 600, 600, 600, 600 });
	public static final IndicatorConfig emaConfig = new IndicatorConfig("EMA", new String[] { "P1", "P2", "P3", "P4" }, new int[] { 5, 10, 20, 60 }, new int[] { 1, 1, 1, 1 }, new int[] { 300, 300, 300, 300 });
	public static final IndicatorConfig biasConfig = new IndicatorConfig("BIAS", new String[] { "L1", "L2", "L3" }, new int[] { 6, 12, 30 }, new int[] { 1, 1, 1 }, new int[] { 100, 100, 100 });
	public static final IndicatorConfig macdConfig = new IndicatorConfig("MACD", new String[] { "LONG", "SHORT", "M" }, new int[] { 26, 12, 9 }, new int[] { 2, 1, 1 }, new int[] { 100, 40, 60 });
	public static final IndicatorConfig kdjConfig = new IndicatorConfig("KDJ", new String[] { "N", "M1", "M2" }, new int[] { 9, 3, 3 }, new int[] { 1, 1, 1 }, new int[] { 100, 100, 100 });
	public static final IndicatorConfig kdConfig = new IndicatorConfig("KD", new String[] { "N", "M1", "M2" }, new int[] { 9, 3, 3 }, new int[] { 1, 1, 1 }, new int[] { 100, 100, 100 });
	public static final IndicatorConfig rsiConfig = new IndicatorConfig("RSI", new String[] { "N1", "N2", "N3" }, new int[] { 6, 12, 24 }, new int[] { 1, 1, 1 }, new int[] { 100, 100, 100 });
	public static final IndicatorConfig wrConfig = new IndicatorConfig("WR", new String[] { "N1", "N2", "N3" }, new int[] { 10, 24, 48 },new int[] { 0, 0, 0 }, new int[] { 100, 100, 100 });
	public static final IndicatorConfig vrConfig = new IndicatorConfig("VR", new String[] { "N" }, new int[] { 26 }, new int[] { 1 }, new int[] { 100 });
	public static final IndicatorConfig dmiConfig = new IndicatorConfig("DMI", new String[] { "N", "M" }, new int[] { 14, 6 }, new int[] { 1, 1 }, new int[] { 100, 100 });
	public static final IndicatorConfig dmaConfig = new IndicatorConfig("DMA", new String[] { "SHORT", "LONG", "M" }, new int[] { 10, 50, 10 }, new int[] { 0, 0, 0 }, new int[] { 300, 300, 300 });
	public static final IndicatorConfig trixConfig = new IndicatorConfig("TRIX", new String[] { "N", "M" }, new int[] { 12, 20 }, new int[] { 2, 1 }, new int[] { 100, 300 });
	public static final IndicatorConfig brarConfig = new IndicatorConfig("BRAR", new String[] { "N" }, new int[] { 26 }, new int[] { 2 }, new int[] { 300 });
	public static final IndicatorConfig crConfig = new IndicatorConfig("CR", new String[] { "N", "M1", "M2", "M3" }, new int[] { 26, 5, 10, 20 }, new int[] { 1, 1, 1, 1 }, new int[] { 100, 100, 100, 100 });
	public static final IndicatorConfig emvConfig = new IndicatorConfig("EMV", new String[] { "N", "N1" }, new int[] { 14, 9 }, new int[] { 1, 1 }, new int[] { 100, 100 });
	public static final IndicatorConfig cciConfig = new IndicatorConfig("CCI", new String[] { "N" }, new int[] { 14 }, new int[] { 1 }, new int[] { 100 });
	public static final IndicatorConfig rocConfig = new IndicatorConfig("ROC", new String[] { "N", "M" }, new int[] { 12, 6 }, new int[] { 1, 1 }, new int[] { 100, 50 });
	public static final IndicatorConfig mtmConfig = new IndicatorConfig("MTM", new String[] { "N", "N1" }, new int[] { 6, 6 }, new int[] { 1, 1 }, new int[] { 100, 100 });
	public static final IndicatorConfig psyConfig = new IndicatorConfig("PSY", new String[] { "N" }, new int[] { 12 }, new int[] { 1 }, new int[] { 100 });
	public static final IndicatorConfig sarConfig = new IndicatorConfig("SAR", new String[] { "N", "STEP", "MAXP" }, new int[] { 10, 2, 20 }, new int[] { 1, 1, 5 }, new int[] { 100, 100, 100 });
	public static final IndicatorConfig bollConfig = new IndicatorConfig("BOLL", new String[] { "N", "P" }, new int[] { 26, 20 }, new int[] { 1, 0 }, new int[] { 100, 100 });
	public static final IndicatorConfig slowkdConfig = new IndicatorConfig("SLOWKD", new String[] { "N", "M1", "M2", "M3" }, new int[] { 9, 3, 3, 5 }, new int[] { 1, 1, 1, 1 }, new int[] { 100, 100, 100, 100 });
	public static final IndicatorConfig largeOrderRatioConfig = new IndicatorConfig("大单比率", new String[] { "N", "M" }, new int[] { 5, 30 }, new int[] { 1, 1 }, new int[] { 100, 100 });
	public static final IndicatorConfig fundFlowChangeConfig = new IndicatorConfig("资金流变", new String[] { "N" }, new int[] { 5 }, new int[] { 0 }, new int[] { 500 });
	public static final IndicatorConfig shiftConfig = new IndicatorConfig("按部就班", new String[] { "N" }, new int[] { 5 }, new int[] { 1 }, new int[] { 100 });
	public static final IndicatorConfig longTengConfig = new IndicatorConfig("龙腾四海", new String[] { "N" }, new int[] { 8 }, new int[] { 0 }, new int[] { 100 });
	public static final IndicatorConfig hkConnectConfig = new IndicatorConfig("沪深港通买卖净额", new String[] { "N" }, new int[] { 1 }, new int[] { 0 }, new int[] { 100 });

	/**
	 * Holds each of the 29 configs declared above, in declaration order; findByName returns the
	 * first match in this order, so a config left out of this array cannot be found by name. All
	 * indName values here are currently distinct.
	 */
	public static final IndicatorConfig[] allConfigs = new IndicatorConfig[] { maConfig, volumeConfig, amountConfig, emaConfig, biasConfig, macdConfig, kdjConfig, kdConfig, rsiConfig, wrConfig, vrConfig, dmiConfig, dmaConfig, trixConfig, brarConfig, crConfig, emvConfig, cciConfig, rocConfig, mtmConfig, psyConfig, sarConfig, bollConfig, slowkdConfig, largeOrderRatioConfig, fundFlowChangeConfig, shiftConfig, longTengConfig, hkConnectConfig };

	/**
	 * Returns the authority code stored for an indicator name in AccessManager.authorityCodes, or
	 * null when the map fails the non-empty check or has no entry for the name; a key mapped to
	 * null also yields null.
	 */
	public static String lookupMapping(String indName) {
		Map<String, String> authorityCodes = AccessManager.authorityCodes;
		if (Util.isNotEmpty(authorityCodes) && authorityCodes.containsKey(indName)) {
			return authorityCodes.get(indName);
		}
		return null;
	}

	/**
	 * 根据名字查找第一个匹配的配置项。
	 * 
	 * @param name 指标名字
	 * @return 
	 *         <ul>
	 *         <li>当指标名字空或者配置列表为空时返回 null；</li>
	 *         <li>当列表中不包含指定指标名字时返回 null；</li>
	 *         <li>其他情况下返回第一个匹配到的配置项。</li>
	 *         </ul>
	 */
	public static IndicatorConfig findByName(String name) {
		// Linear scan with exact, case-sensitive equals; a null name returns null without
		// scanning.
		if (null != name && null != allConfigs) {
			for (IndicatorConfig config : allConfigs) {
				if (name.equals(config.indName)) {
					return config;
				}
			}
		}
		return null;
	}

	/**
	 * 根据指标名字获取对应的参数字符串列表。
	 * 
	 * @param indName 指标名字
	 * @return 
	 *         <ul>
	 *         <li>当指标名称不在指标参数配置表中或者对应指标的参数值为空时，返回 null；</li>
	 *         <li>其他情况下返回对应参数字符串列表。</li>
	 *         </ul>
	 */
	public static HashMap<String, String> getParamStrings(String indName) {
		// Values come from the user's stored settings, not from this config's paramValues
		// defaults, and both the stored values and a matching config are required for a non-null
		// result.
		int[] values = UserSetting.indMap.get(indName);
		IndicatorConfig config = IndicatorConfig.findByName(indName);
		if (null != values && null != config) {
			HashMap<String, String> paramslist = new HashMap<String, String>();
			// Names are paired with values by index, so paramNames must be at least as long as the
			// stored array, and extra names are ignored. Example: MACD stored as {26, 12, 9} gives
			// LONG=26, SHORT=12, M=9. If the stored array is longer than paramNames, the map comes
			// back empty rather than null.
			if (config.paramNames != null && config.paramNames.length >= values.length) {
				for (int i = 0; i < values.length; i++) {
					paramslist.put(config.paramNames[i], String.valueOf(values[i]));
				}
			}
			return paramslist;

		}
		// Reached when no stored values exist or no config has this name.
		return null;
	}

	/**
	 * 根据指定指标名字获取对应参数短整型列表。
	 * 
	 * @param indName 指标名字
	 * @return 
	 *         <ul>
	 *         <li>当指标参数配置表中无对应指标或对应指标的参数为空时返回空表；</li>
	 *         <li>其他情况下返回对应指标的参数短整型表，值为 -1 的参数不包含在内。</li>
	 *         </ul>
	 */
	public static HashMap<String, Short> getParamShorts(String indName) {
		// Unlike getParamStrings, the result is never null: every failed lookup yields an empty
		// map.
		HashMap<String, Short> paramsList = new HashMap<String, Short>();
		int[] values = UserSetting.indMap.get(indName);
		
		IndicatorConfig config = IndicatorConfig.findByName(indName);
		if (null != values && null != config) {
			if (config.paramNames != null && config.paramNames.length >= values.length) {
				for (int i = 0; i < values.length; i++) {
					// -1 marks an unused slot and is left out; with stored MA values {5, 10, 20,
					// 30, -1, -1, -1} the map holds only P1 to P4.
					if (values[i] != -1) {
						// Values are expected to fit a short, since the narrowing cast keeps only
						// the low 16 bits of the int.
						paramsList.put(config.paramNames[i], (short) values[i]);
					}
				}
			}
		}
		
		return paramsList;
	}

	/**
	 * 过滤输入字符串列表中有意义的字符串，返回新的只包含关心的字符串的列表。
	 * 
	 * @param list 输入字符串列表
	 * @return 以 CPX 开头、其后为输入列表中非空且被支持的指标名字的新列表。
	 */
	public static List<String> filterSupportedInds(List<String> list) {
		List<String> ret = new ArrayList<String>();
		// CPX always comes first, even when no input entry survives, so the result never has fewer
		// than one element.
		ret.add("CPX");
		// The list argument must not be null, since iterating it would throw. Input order and
		// duplicates are kept; empty or null entries and names that isSupportedInd rejects are
		// dropped.
		for (String ind : list) {
			if (!TextUtils.isEmpty(ind) && isSupportedInd(ind)) {
				ret.add(ind);
			}
		}
		return ret;
	}

	/**
	 * 根据特定的指标名字判断当前指标名字是否可用。
	 * 
	 * @param indName 指标名字
	 * @return 同步返回结果
	 * 
	 * 			<ul>
	 *         <li>非特殊指标时或者拥有该指标对应的权限时，返回true；</li>
	 *         <li>其他情况下返回 false；</li>
	 *         </ul>
	 */
	public static boolean checkIndAvailable(String indName) {
		// Only special indicators need a permission: their authority code is read from
		// AccessManager.authorityCodes and passed to hasPermission. Every other name, including
		// EMV and 融资融券, which are supported but not special, returns true without any access
		// check.
		if (isSpecialInd(indName)) {
			return (AccessManager.getInstance().hasPermission(AccessManager.authorityCodes.get(indName)));
		}
		return true;
	}

	/** 
	 * 判断指定指标名字是否为策略指标。
	 * @param ind			指标名字
	 * @return
	 * 			<ul>
	 * 			<li>当为策略指标时，返回true；</li>
	 * 			<li>其他情况下返回false。</li>
	 * 			</ul>
	 */
	public static boolean isStrategyInd(String ind) {
		// Exact string matches only; 龙腾活跃 is matched with its trailing space, the same spelling
		// used in hotIndNames.
		boolean isStrategy = ("按部就班".equals(ind)) || ("龙腾四海".equals(ind)) || ("趋势顶底".equals(ind))
				|| ("龙腾活跃 ".equals(ind)) || ("深跌".equals(ind)) || ("强势区间".equals(ind));
		return isStrategy;
	}

	/**
	 * 判断指定指标名字是否为热点信号。
	 * @param ind		指标名字
	 * @return
	 * 			<ul>
	 * 			<li>当为热点信号时，返回true；</li>
	 * 			<li>其他情况下返回false。</li>
	 * 			</ul>
	 */
	public static boolean isSignalInd(String ind) {
		boolean isSignal = ("买卖频谱".equals(ind)) || ("量王叠现".equals(ind)) || ("黄金回踩".equals(ind)) || ("伏击活跃股".equals(ind));
		return isSignal;
	}

	/**
	 * 判断指定指标名字是否为资金指标。
	 * @param ind		指标名字
	 * @return
	 * 			<ul>
	 * 			<li>当为资金指标时，返回true；</li>
	 * 			<li>其他情况下返回false。</li>
	 * 			</ul>
	 */
	public static boolean isCapitalInd(String ind) {
		boolean isCapital = ("超级资金".equals(ind)) || ("筹码聚散".equals(ind)) || ("大单比率".equals(ind))
				|| ("大户资金".equals(ind)) || ("散户资金".equals(ind)) || ("资金博弈".equals(ind))
				|| ("资金流变".equals(ind));
		return isCapital;
	}
	
	/**
	 * 判断指定指标名字是否为北向资金指标。
	 * @param ind		指标名字
	 * @return
	 * 			<ul>
	 * 			<li>当为北向资金指标时，返回true；</li>
	 * 			<li>其他情况下返回false。</li>
	 * 			</ul>
	 */
	public static boolean isNorthboundInd(String ind) {
		boolean isNorthbound = ("北上资金持股占比".equals(ind)) || ("北上资金买卖净额".equals(ind)) 
							|| ("沪深港通买卖净额".equals(ind));
		return isNorthbound;
	}
	
	/**
	 * 判断指定指标在给定市场、时间和周期下是否不被支持。
	 * 
	 * @param ind
	 *            指标名称
	 * @param nMarket
	 *            市场
	 * @param nTime
	 *            时间
	 * @param nCycle
	 *            周期
	 * @return 
	 *         <ul>
	 *         <li>当不支持该股票市场、该股票市场下该交易时间、该股票市场下该周期时时，返回true；</li>
	 *         <li>其他情况下返回false。</li>
	 *         </ul>
	 */
	public static boolean isIndNotSupported(String ind, int nMarket, long nTime, int nCycle) {
		// The general market and time check in QuoteUtil runs first, and its true result wins for
		// every indicator, including 融资融券.
		if (QuoteUtil.nonsupportInd(ind, nMarket, nTime))
			return true;

		// 融资融券仅在周期为 10000 且为 A 股时支持
		if ("融资融券".equals(ind)) {
			if (nCycle != 10000)
				return true;
			else if (!DataUtils.isA(nMarket, nTime))
				return true;
		}
		// Every other indicator that passes the QuoteUtil check counts as supported regardless of
		// cycle.
		return false;
	}

	/**
	 * 判断指定指标名字是否为特殊指标。
	 * @param ind			指标名字
	 * @return
	 * 			<ul>
	 * 			<li>当该指标名字为CPX、资金指标、策略指标、北向资金指标、热点信号中任意一个时，返回true；</li>
	 * 			<li>其他情况下返回false。</li>
	 * 			</ul>
	 */
	public static boolean isSpecialInd(String ind) {
		// CPX is special here but not in isSupportedInd, while 融资融券 and EMV are supported but not
		// special; filterSupportedInds adds CPX itself, since isSupportedInd would reject it.
		return ("CPX".equals(ind)) || isCapitalInd(ind) || isStrategyInd(ind)|| isNorthboundInd(ind) || isSignalInd(ind);
	}

	/**
	 * 判断指定指标名字是否为支持指标。
	 * @param ind			指标名字
	 * @return
	 * 			<ul>
	 * 			<li>当该指标名字为资金指标、策略指标、融资融券、EMV、北向资金指标、热点信号中任意一个时，返回true；</li>
	 * 			<li>其他情况下返回false。</li>
	 * 			</ul>
	 */
	public static boolean isSupportedInd(String ind) {
		// Combines the four category predicates with two single names; a null name returns false
		// because every check calls equals on a constant.
		return isCapitalInd(ind) || isStrategyInd(ind)
				|| "融资融券".equals(ind)
				|| "EMV".equals(ind)
				|| isNorthboundInd(ind)
				|| isSignalInd(ind);
	}

	/**
	 * 判断指定指标是否为副图指标。
	 * @param ind			指标名字
	 * @return 	
	 * 			<ul>
	 * 			<li>当指标名字为分时博弈、量比、多空量能、多空意愿中任意一个时，返回true</li>
	 * 			<li>其他情况下返回false。</li>
	 * 			</ul>
	 */
	public static boolean isTabInd(String ind) {
		// These four names also close tabIndNames, but the other entries of that array, such as
		// 成交量 and MACD, return false here.
		boolean isTabInd = ("分时博弈".equals(ind)) || ("量比".equals(ind)) || ("多空量能".equals(ind))|| ("多空意愿".equals(ind));
		return isTabInd;
	}

	/** 指标名称 */
	public String indName;
	/** 指标参数名称 */
	public String[] paramNames;
	/** 指标参数值 */
	public int[] paramValues;
	/** 指标参数标志 */
	public int[] paramFlags;
	/** 指标参数最大值 */
	public int[] paramMax;

	/**
	 * Package-private, so only classes in this package can create configs; the arrays are stored
	 * as given, not copied, so the caller's array and the config share elements.
	 */
	IndicatorConfig(String indName, String[] paramNames, int[] paramValues, int[] paramFlags, int[] paramMax) {

		this.indName = indName;
		this.paramNames = paramNames;
		this.paramValues = paramValues;
		this.paramFlags = paramFlags;
		this.paramMax = paramMax;
	}

}
