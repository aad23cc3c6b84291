/*
 * Turns a KlineSnapshot into lists of chart renderers. build() fills lstElemK with the main candle
 * layer and its companions: gap bands, marker, simulated buy/sell icons, MA lines, background
 * regions, min/max labels and overlay candles. It also fills lstIndEleList with one renderer list
 * per entry of the current indicator list. Each indicator series is mapped to a renderer type by
 * its numeric shape code through createElemByShape, then filled with entries whose type depends on
 * that renderer. The fluent setters feed build(), so they must be called before it;
 * setSimulateBSData is the exception and only works after build has created the icon painter.
 */
package cn.galvizo.acg.util;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;

import app.chart.Viewport;
import app.chart.format.LabelFormatter;
import app.chart.model.DataEntry;
import app.chart.model.RangeEntry;
import app.chart.renderer.AreaRenderer;
import app.chart.renderer.BaselineBarRenderer;
import app.chart.renderer.CandleRenderer;
import app.chart.renderer.ChartRenderer;
import app.chart.renderer.EmptyRenderer;
import app.chart.renderer.RangeBarRenderer;
import app.chart.renderer.RangeRenderer;
import app.chart.renderer.RangeValue;
import app.chart.renderer.ScatterRenderer;
import app.chart.renderer.StripeRenderer;
import app.chart.renderer.VerticalLineRenderer;

import cn.galvizo.acg.act.multistock.kline.KlineSnapshot;
import cn.galvizo.acg.act.quote.ind.IndicatorConfig;
import cn.galvizo.acg.act.quote.ind.IndicatorData;
import cn.galvizo.acg.act.quote.xt.overlay.AreaLinePainter;
import cn.galvizo.acg.act.quote.xt.overlay.BandRenderer;
import cn.galvizo.acg.act.quote.xt.overlay.BarRegionPainter;
import cn.galvizo.acg.act.quote.xt.overlay.IconMarkPainter;
import cn.galvizo.acg.act.quote.xt.overlay.LabelRenderer;
import cn.galvizo.acg.act.quote.xt.overlay.MarkerRenderer;
import cn.galvizo.acg.act.quote.xt.overlay.RangeBandPainter;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.widget.chart.point.PointData;
import cn.galvizo.ind.Indicator;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import cn.galvizo.emstock.R;

public class KIndElementCreator2
{
	/**
	 * Keys passed to setKey on the renderers; indicator pane renderers get GROUP_IND_PRE followed
	 * by the pane index, e.g. "groupind:2" for the third entry of lstCurrentInd.
	 */
	public static final String GROUP_KPRICE = "kprice";
	public static final String GROUP_KOVERLAY = "kOverLay";
	public static final String GROUP_IND_PRE = "groupind:";
	/**
	 * Titles matched inside the 买卖频谱 group to find the two series whose per-bar max and min form
	 * its range entries.
	 */
	public static final String NAME_IND_MMPP_BUYLINE = "买线";
	public static final String NAME_IND_MMPP_SELLLINE = "卖线";

	// input
	private KlineSnapshot kIndData;
	private MarkerRenderer.MarkerData clData;
	/**
	 * Assigned to rightMargin of the main and overlay candle renderers; setBsMask sets it to -1 or
	 * 30, and it stays 0 if setBsMask is never called.
	 */
	private int bsMaskCount;
	/**
	 * Holds a copy of the caller's rect made by setLayerRect; it is the clip rect of the shape-19
	 * BarRegionPainter.
	 */
	private RectF kRect = new RectF();
	private RectF timeRect = new RectF();
	private List<RectF> lstIndRect = new ArrayList<>();
	private boolean isShowBs;
	private boolean isShowQK;
	private boolean isShowMinMax;
	/**
	 * Viewport assigned to the candle, marker, icon, overlay and every indicator renderer, so they
	 * all map values the same way.
	 */
	private Viewport kCoorSpec;
	private LabelFormatter priceFormatter;
	/**
	 * Ordered pane names; index j selects lstIndEleList entry j and the key suffix. It must be set
	 * before build whenever the snapshot has indicator lines.
	 */
	private List<String> lstCurrentInd;

	/**
	 * Applied to MA renderers through setDrawing; they are still built and added to lstElemK when
	 * false.
	 */
	private boolean isShowMA = true;

	//买卖点
	private boolean isSHowSimulateBS = true;

	/**
	 * Drawing flag for the shape-19 BarRegionPainter background.
	 */
	private boolean isShowLthyIndBg = false;


	//output
	public List<ChartRenderer> lstElemK = new ArrayList<>();
	private CandleRenderer elemKline;
	private IconMarkPainter elementSimulateBS;
	private MarkerRenderer elementCL;

	/**
	 * One list per lstCurrentInd entry, in the same order; rebuilt only when the snapshot has
	 * indicator lines.
	 */
	public List<List<ChartRenderer>> lstIndEleList = new ArrayList<>();

	private Context context;

	public KIndElementCreator2(Context context) {
		this.context = context;
	}

	/**
	 * Builds a second candle series from extraCandles, styled like the main one but outlined, and
	 * appends it last to lstElemK. Null atoms become null entries so bar indices stay aligned with
	 * the main series.
	 */
	private void buildKOverlay() {
		if (CollectionUtils.isEmpty(kIndData.extraCandles)) {
			return;
		}
		CandleRenderer elementKOverlay = new CandleRenderer(context)
				.setBuyIconRes(R.drawable.sky_kline_buy_flag)
				.setSellIconRes(R.drawable.sky_kline_sell_flag)
				.setMarkerHeight(ResUtil.getRDimensionPixelSize(R.dimen.sky_dimen_p20))
				.setBarWidth(ResUtil.getRDimensionPixelSize(R.dimen.sky_dimen_1px_m3))
				.setColors(new int[]{
						ThemeUtil.getTheme().z,		//涨
						ThemeUtil.getTheme().z,   	//涨停数字
						ThemeUtil.getTheme().candleFallColor,	   	//跌
						ThemeUtil.getTheme().candleFallColor,	   	//跌停数字
						ThemeUtil.getTheme().B,	   	//平
						ThemeUtil.getTheme().B	   	//平停数字
				});
		elementKOverlay.setTitle("kOverlay");
		elementKOverlay.setKey(GROUP_KOVERLAY);
		elementKOverlay.showSignals = isShowBs;
		elementKOverlay.showOutline = true;
		elementKOverlay.rightMargin = bsMaskCount;
		elementKOverlay.viewport = kCoorSpec;

		for (ColumnarAtom atom : kIndData.extraCandles) {
			if (atom == null) {
				elementKOverlay.entries.add(null);
				continue;
			}
			CandleRenderer.Candle candle = new CandleRenderer.Candle();
			candle.high = atom.mHigh;
			candle.open = atom.mOpen;
			candle.low = atom.mLow;
			candle.close = atom.mClose;
			// Field mapping matches the one in build(): renderer volume takes mAmount, count takes
			// mVolume, amount takes mShares; both mappings must stay the same.
			candle.volume = atom.mAmount;
			candle.count = atom.mVolume;
			candle.amount = atom.mShares;
			candle.signal = atom.mBSFlag;
			candle.reserved = atom.mTime;
			elementKOverlay.entries.add(candle);
		}

		lstElemK.add(elementKOverlay);
	}

	/**
	 * Maps an indicator shape code to a renderer: 3, 4 and 16 all give RangeBarRenderer, and 17
	 * and 18 differ only in setFromEnd. Code 10 and any unlisted code return null, which build
	 * skips. The code is also stored with setAxis, e.g. shape 19 gives a BarRegionPainter with
	 * axis 19.
	 */
	private ChartRenderer createElemByShape(int shape)
	{
		ChartRenderer renderer = null;

		switch(shape)
		{
			case 0:
				renderer=	new EmptyRenderer(context);
				break;

			case 1:
				renderer = new AreaRenderer(context);
				break;

			case 2:
				renderer = new ScatterRenderer(context);
				break;

			case 3:
			case 4:
				renderer = new RangeBarRenderer(context);
				break;

			case 5:
				renderer = new VerticalLineRenderer(context);
				break;

			case 6:
				renderer = new CandleRenderer(context);
				break;
				
		    case 10:
		    	break;

			case 11:
				renderer = new StripeRenderer(context);
				break;

			case 13:
				renderer = new RangeRenderer(context);
				break;

			case 16:
				renderer = new RangeBarRenderer(context);
				break;

			case 17:
				renderer = new AreaLinePainter(context);
				((AreaLinePainter) renderer).setFromEnd(true);
				break;

			case 18:
				renderer = new AreaLinePainter(context);
				((AreaLinePainter) renderer).setFromEnd(false);
				break;

			case 19:
				renderer = new BarRegionPainter(context);
				break;

			case 20:
				renderer = new BandRenderer(context);
				break;

			case  21:
				renderer = new BaselineBarRenderer(context);
		}

		if(renderer!=null){
			renderer.setAxis(shape);
		}

		return renderer;
	}

	/**
	 * Order matters: the candle renderer is made first because the gap, marker, icon and label
	 * renderers take it as their model, and its entries are filled before the indicators so clones
	 * made for shape-6 series already carry the bars. With no snapshot it returns at once; with no
	 * indicator lines it returns after the price layers, and then no min/max labels or overlay are
	 * built.
	 */
	public KIndElementCreator2 build()
	{
		if (kIndData == null)
		{
			return this;
		}

		//K线
		elemKline =  new CandleRenderer(context)
				.setBuyIconRes(R.drawable.sky_kline_buy_flag)
				.setSellIconRes(R.drawable.sky_kline_sell_flag)
				.setMarkerHeight(ResUtil.getRDimensionPixelSize(R.dimen.sky_dimen_p20))
				.setBarWidth(ResUtil.getRDimensionPixelSize(R.dimen.sky_dimen_1px_m3))
				.setColors(new int[]{
						ThemeUtil.getTheme().z,		//涨
						ThemeUtil.getTheme().z,   	//涨停数字
						ThemeUtil.getTheme().candleFallColor,	   	//跌
						ThemeUtil.getTheme().candleFallColor,	   	//跌停数字
						ThemeUtil.getTheme().B,	   	//平
						ThemeUtil.getTheme().B	   	//平停数字
				});
		elemKline.setKey(GROUP_KPRICE);
		elemKline.showSignals=isShowBs;
		elemKline.rightMargin=bsMaskCount;
		elemKline.viewport = kCoorSpec;

		//缺口
		if(isShowQK)
		{
			// Gap bands come before elemKline in lstElemK.
			RangeBandPainter elemQK = new RangeBandPainter(context).setModel(elemKline);
			lstElemK.add(elemQK);
		}

		lstElemK.add(elemKline);

		//除权
		if(clData!=null)
		{
			elementCL = new MarkerRenderer(context).setData(elemKline);
			elementCL.viewport = kCoorSpec;
			elementCL.setKey(GROUP_KPRICE);

			elementCL.entries.add(clData);
			lstElemK.add(elementCL);
		}
		else
		{
			elementCL = null;
		}

		//模拟买卖点
		if(isSHowSimulateBS){
			elementSimulateBS = new IconMarkPainter(context).setModel(elemKline);
			elementSimulateBS.setKey(GROUP_KPRICE);
			elementSimulateBS.viewport = kCoorSpec;
			lstElemK.add(elementSimulateBS);
		}else{
			elementSimulateBS = null;
		}

		if(kIndData.candles!=null && kIndData.candles.size() > 0 )
		{
			// Each atom here is dereferenced directly, so the list must not hold nulls, unlike
			// extraCandles.
			for (int i = 0; i < kIndData.candles.size(); i++) {
				ColumnarAtom atom = kIndData.candles.get(i);
				CandleRenderer.Candle candle = new CandleRenderer.Candle();
				candle.high = atom.mHigh;
				candle.open = atom.mOpen;
				candle.low = atom.mLow;
				candle.close = atom.mClose;
				candle.volume = atom.mAmount;
				candle.count = atom.mVolume;
				candle.amount = atom.mShares;
				candle.signal = atom.mBSFlag;
				candle.reserved = atom.mTime;

				elemKline.entries.add(candle);
			}
		}

		//指标
		if (kIndData.indicatorLines == null || kIndData.indicatorLines.size() == 0) {
			return this;
		}

		// One empty list per pane is created first, so that lstIndEleList.get(j) below is valid
		// for every j of lstCurrentInd.
		lstIndEleList.clear();
		for(int i=0;i<lstCurrentInd.size();i++)
		{
			lstIndEleList.add(new ArrayList<ChartRenderer>());
		}

		for (Map.Entry<String, List<IndicatorData>> stringListEntry : kIndData.indicatorLines.entrySet()) {
			String indName = stringListEntry.getKey();
			List<IndicatorData> indLst = stringListEntry.getValue();
			if (indLst == null || indLst.size() == 0) {
				continue;
			}

			// Counts AreaRenderer series within one indicator so that each gets the next palette
			// index: the first area series uses 0, the second 1, and so on; other shapes do not
			// advance it.
			int shapeCatch = 0;
			for (int i = 0; i < indLst.size(); i++) {
				IndicatorData ind = indLst.get(i);

				// ind.rowCount is used as the shape code.
				ChartRenderer elem = createElemByShape(ind.rowCount);
				if (elem == null) {
					continue;
				}

				elem.setSubtitle(indName);
				elem.viewport = kCoorSpec;

				int colorRgb = ThemeUtil.getTheme().t;

				// 面积线按出现顺序分配颜色
				if (elem instanceof AreaRenderer) {
					colorRgb = ThemeUtil.getTheme().getIndicatorLineColor(indName,ind.title,shapeCatch);
					shapeCatch++;
				}else{
					// Non-area series ask the palette with Integer.MAX_VALUE as the index; a
					// result of Integer.MIN_VALUE means there is no configured colour, so the
					// theme's t value stays.
					int realColor = ThemeUtil.getTheme().getIndicatorLineColor(indName,ind.title,Integer.MAX_VALUE);

					if(realColor!= Integer.MIN_VALUE)
						colorRgb = realColor;
				}

				elem.color = colorRgb;
				if (!TextUtils.isEmpty(ind.title)) {
					elem.setTitle(ind.title);
				}

				//主图指标特殊处理
				if (ind.rowCount == 6 && !indName.equals("MA")) {
					for (int j = 0; j < lstCurrentInd.size(); j++) {
						if (Indicator.isMasterOverlay(lstCurrentInd.get(j))) {
							try {
								CandleRenderer f = (CandleRenderer) elemKline.clone();
								f.showSignals = false;
								f.showFlags = false;
								f.setKey(GROUP_IND_PRE + j);
								lstIndEleList.get(j).add(f);
							} catch (Exception e) {

							}
						}
					}
					continue;
				} else if(ind.rowCount == 20 && indName.equals("买卖频谱")){ //买卖线的处理
					IndicatorData lineBuy = null;
					IndicatorData lineSell = null;
					for(IndicatorData idt:indLst)
					{
						if(idt.title.equals(NAME_IND_MMPP_BUYLINE))
							lineBuy = idt;
						else if(idt.title.equals(NAME_IND_MMPP_SELLLINE))
							lineSell = idt;
					}

					if(lineBuy != null && lineSell != null
							&& Util.isNotEmpty(lineBuy.values) && Util.isNotEmpty(lineSell.values)){
						RangeEntry rangeEntry;
						float lineBuyValue,lineSellValue,cloudTop,cloudBottom;
						int compareResult;
						for(int j=0;j<lineBuy.values.size() && j<lineSell.values.size();j++)
						{
							lineBuyValue = lineBuy.values.get(j);
							lineSellValue = lineSell.values.get(j);
							compareResult = lineBuyValue>lineSellValue?1:-1;
							cloudTop = Math.max(lineBuyValue,lineSellValue);
							cloudBottom = Math.min(lineBuyValue,lineSellValue);

							//这里往对应指标加数据
							rangeEntry = new RangeEntry(
									compareResult,cloudTop,cloudBottom);
							elem.entries.add(rangeEntry);
						}
					}
				} else if(ind.values!=null && ind.values.size()>0) {
					// The final branch stores a plain Float, except that a value equal to
					// Long.MIN_VALUE is stored as null, so that bar has no point.
					for (int j = 0; j < ind.values.size(); j++) {
						float value = ind.values.get(j);

						//根据指标标签颜色渲染
						int  labelColor = 0;
						// When labels hold an entry for bar j, that label picks the colour;
						// otherwise the value itself is passed to getZDPColor.
						if(ind.labels!=null && j< ind.labels.size())
							labelColor = ColorUtils.getZDPColor(ind.labels.get(j));
						else
							labelColor = ColorUtils.getZDPColor(value);

						//区间条特殊处理
						if (elem instanceof RangeBarRenderer) {
							// Shape 16 leaves zero bars empty; others span value to value+4, e.g.
							// 3 gives (z colour, 3, 7) and -2 gives (B colour, -2, 2).
							if(ind.rowCount == 16)
							{
								if(value == 0)
								{
									elem.entries.add(null);
								}
								else
								{
									elem.entries.add(new RangeEntry(
											value>0?ThemeUtil.getTheme().z:ThemeUtil.getTheme().B,
											value,value+4));
								}
							}
							else if(indName.equals("黄金回踩"))
							{
								// 黄金回踩 bars use the palette's first colour and are marked
								// invisible.
								RangeEntry rangeEntry = new RangeEntry(ThemeUtil.getTheme().getIndicatorLineColor(indName,ind.title,0),
										value,0);
								rangeEntry.setVisible(false);
								elem.entries.add(rangeEntry);
							}
							else
							{
								RangeEntry rangeEntry = new RangeEntry(labelColor,
										value,0);
								elem.entries.add(rangeEntry);
							}
						}
						//条带特殊处理
						else if(elem instanceof StripeRenderer)
						{
							StripeRenderer sRender = (StripeRenderer) elem;
							sRender.setColorA(ThemeUtil.getTheme().z);
							sRender.setColorB(-1543703);

							// 取同组中形状为0的数据作为颜色来源
							IndicatorData facColor = null;
							for(IndicatorData data:indLst)
							{
								if(data.rowCount == 0)
								{
									facColor = data;
									break;
								}
							}
							if(facColor!=null && facColor.values.size() > j){
								labelColor = facColor.values.get(j).intValue();
								if(labelColor == 0 || labelColor == -1 || labelColor == 1)
									labelColor = ColorUtils.getZDPColor(labelColor);
							}


							RangeEntry rangeEntry = new RangeEntry(labelColor,value,0);
							elem.entries.add(rangeEntry);
						}
						//基准线柱状图
						else if(elem instanceof BaselineBarRenderer)
						{
							elem.entries.add(value);
						}
						//竖线
						else if(elem instanceof VerticalLineRenderer)
						{
							RangeEntry rangeEntry = new RangeEntry(labelColor,value,0);
							elem.entries.add(rangeEntry);
						}
						//散点图
						else if(elem instanceof ScatterRenderer)
						{
							DataEntry dataEntry = new DataEntry(value,labelColor);
							elem.entries.add(dataEntry);
						}
						//范围指标
						else if(elem instanceof RangeRenderer)
						{
							// Range renderers get the key "range" and a RangeValue from value down
							// to 0, in the palette's first colour.
							elem.setKey("range");

							int areaColor = ThemeUtil.getTheme().getIndicatorLineColor(indName,ind.title,0);
							RangeValue rangeValue = new RangeValue(value,0,areaColor);
							elem.entries.add(rangeValue);
						}
						else
							elem.entries.add(value != Long.MIN_VALUE ? Float.valueOf(value) : null);
					}
				}

				// MA series join the price group and lstElemK instead of any pane, and isShowMA
				// decides whether they are drawn.
				if (indName.equals("MA"))
				{
					//ma指标组名跟k线一致
					elem.setKey("kprice");
					elem.setDrawing(isShowMA);
					lstElemK.add(elem);

				}
				else if(ind.rowCount == 19 && elem instanceof BarRegionPainter)
				{
					((BarRegionPainter) elem).setClipRect(kRect);
					((BarRegionPainter) elem).setSegments(lstIndRect);
					elem.setDrawing(isShowLthyIndBg);
					lstElemK.add(0,elem);
				}


				//指标在各自指标组中共用
				else {
					// Each pane whose name equals indName gets its own clone with that pane's key,
					// and a failed clone skips only that pane. The fixed min/max below goes only
					// to f, the clone for the last matching pane, e.g. with 深跌 in panes 0 and 2,
					// only pane 2's clone gets {0, 1}.
					boolean isCloned = false;
					ChartRenderer f = null;
					for (int j = 0; j < lstCurrentInd.size(); j++) {
						if (lstCurrentInd.get(j).equals(indName)) {
							try {
								f = (ChartRenderer) elem.clone();
								isCloned = true;
							} catch (Exception e) {
								continue;
							}
							try {
								f.setKey(GROUP_IND_PRE + j);
								lstIndEleList.get(j).add(f);
							} catch (Exception e) {

							}
						}
					}

					if (isCloned) {
						switch (indName) {
							case "伏击活跃股":
								f.setMinMax(new float[]{0, 2});
								break;
							case "深跌":
								f.setMinMax(new float[]{0, 1});
								break;
							case "强势区间":
								f.setMinMax(new float[]{0, 100});
								break;

						}
					}

				}

			}
		}

		//-- 最低点，最高点
		if(isShowMinMax)
		{
			// Min/max labels read elemKline's entries and format prices with priceFormatter.
			LabelRenderer lsRanderer = new LabelRenderer(context).setData(elemKline);
			lsRanderer.setFormatter(priceFormatter);
			lstElemK.add(lsRanderer);
		}

		//K线叠加
		buildKOverlay();
		return this;
	}

	public CandleRenderer getElemKline() {
		return elemKline;
	}

	public MarkerRenderer getElementCL() {
		return elementCL;
	}

	public IconMarkPainter getElementSimulateBS() {
		return elementSimulateBS;
	}

	/**
	 * Reads isShowBs, so setShowBs must be called first. The margin is 30 only when signals are
	 * shown and "CPX" is not available; otherwise it is -1.
	 */
	public KIndElementCreator2 setBsMask(int rigntSpacing,Goods curGoods)
	{
		if(!isShowBs || IndicatorConfig.checkIndAvailable("CPX")){
			bsMaskCount = -1;
		}else{
			bsMaskCount = 30;
		}

		return this;
	}

	public KIndElementCreator2 setClData(MarkerRenderer.MarkerData data)
	{
		clData = data;
		return this;
	}

	public KIndElementCreator2 setKIndData(KlineSnapshot obj)
	{
		kIndData = obj;
		return this;
	}

	/**
	 * A null rect leaves the previous kRect or timeRect in place; the pane rect list is always
	 * replaced, and becomes empty for null.
	 */
	public KIndElementCreator2 setLayerRect(RectF rect,RectF timeRect,List<RectF> lstIndRect)
	{
		if(rect!=null)
			this.kRect.set(rect);

		if(timeRect!=null)
			this.timeRect.set(timeRect);

		this.lstIndRect.clear();
		if(lstIndRect!=null)
			this.lstIndRect.addAll(lstIndRect);

		return this;
	}

	public KIndElementCreator2 setLstCurrentInd(List<String> lstInd)
	{
		lstCurrentInd = lstInd;
		return this;
	}

	public KIndElementCreator2 setPriceFormatter(LabelFormatter formatter)
	{
		priceFormatter = formatter;
		return this;
	}

	public KIndElementCreator2 setShowBs(boolean b)
	{
		isShowBs = b;
		return this;
	}

	public KIndElementCreator2 setShowLthyIndBg(boolean b)
	{
		isShowLthyIndBg = b;
		return this;
	}

	public KIndElementCreator2 setShowMA(boolean b)
	{
		isShowMA = b;
		return this;
	}
	public KIndElementCreator2 setShowMinMax(boolean b)
	{
		isShowMinMax = b;
		return this;
	}

	public KIndElementCreator2 setShowQk(boolean b)
	{
		isShowQK = b;
		return this;
	}

	public KIndElementCreator2 setShowSimulateBS(boolean b)
	{
		isSHowSimulateBS = b;
		return this;
	}

	/**
	 * Only takes effect after build() with simulated icons enabled; before that elementSimulateBS
	 * is null and the data is dropped.
	 */
	public KIndElementCreator2 setSimulateBSData(HashMap<Integer, List<PointData>> simulateBs)
	{
		if(elementSimulateBS!=null)
			elementSimulateBS.setMarkers(simulateBs);
		return this;
	}

	public KIndElementCreator2 setkCoorSpec(Viewport kCoorSpec) {
		this.kCoorSpec = kCoorSpec;
		return this;
	}

}
