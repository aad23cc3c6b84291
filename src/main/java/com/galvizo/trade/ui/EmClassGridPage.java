/*
 * Shows query results as a swipeable grid of caption-and-value cells inside a FrameLayout that can
 * also stack one sub-control page on top. setDataStorages turns each incoming DataTable into one
 * list of field strings in rowData. applyStyle then renders each list as one ViewPager page of
 * rowSpan×colSpan cells, with a row of dot indicators below the pages. viewStack mirrors the
 * layers in pageContainer: openStoragePage pushes an overlay holding a newly created sub-control,
 * and needsRefresh pops it, so a stack of size one means the grid itself is showing.
 * applyVisibilityAttr with the page-id key selects a grid item and opens it.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galvizo.trade.common.InputWatchThread;
import com.galvizo.trade.common.TradeDrawableIds;
import com.galvizo.trade.utils.NumberUtils;
import com.galvizo.trade.utils.TradeAppUtils;
import com.galvizo.trade.widgets.table.CScrollTable;

import app.config.xml.ControlFactory;
import app.config.xml.ThemeManager;
import app.attributes.QueryNode;
import app.attributes.ViewNode;
import app.trade.core.data.MenuItem2;
import app.data.pages.DataTable;
import app.web.TradeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class EmClassGridPage extends EmClassCtrl{

	/**
	 * Filled by applyStyle with one entry per child node of ctrlInfo, hidden nodes included, built
	 * from each node's getHeight and getWidth values; applyVisibilityAttr searches it by page id.
	 */
	public List<MenuItem2> gridItems=new ArrayList<MenuItem2>();
	private FrameLayout pageContainer=null; 
	private RelativeLayout pageLayout=null; 
	private RelativeLayout footerLayout=null; 
	/**
	 * Layers currently in pageContainer, bottom first: index 0 is the grid layout and any later
	 * entry is a sub-control overlay. Its size drives isAtRootPage and needsRefresh.
	 */
	private Vector<View> viewStack=new Vector<View>();
	private Vector<LinearLayout> cellLayouts=new Vector<LinearLayout>();
	private MenuItem2 selectedItem=null;
	private int pendingCount=0;
	/**
	 * The one overlay created by openStoragePage; each new call removes the previous overlay
	 * before adding its own.
	 */
	private LinearLayout currentPageLayout=null;
	
	private List<MenuItem2> pendingItems=null;

	/**
	 * Serves a fixed list of prebuilt page views. instantiateItem returns the view itself, so
	 * isViewFromObject can compare by identity.
	 */
	public class GridPagerAdapter extends PagerAdapter
	{
		public List<View> pageViews;
		public GridPagerAdapter(List<View> pages)
		{
			this.pageViews=pages;
		}
		@Override
		public void destroyItem(View container, int position, Object object) 
		{  
			((ViewPager) container).removeView(pageViews.get(position));  
		}
		
		@Override
		public int getCount() 
		{
			return pageViews.size();
		}

		@Override
		public Object instantiateItem(View container, int position) 
		{  
			// A view that already has a parent cannot be added again, so a page that is still
			// attached is returned as it is.
			if(pageViews.get(position).getParent()==null) 
			{
				((ViewPager) container).addView(pageViews.get(position), 0);
			}
			return pageViews.get(position);
		}  
		
		@Override
		public void finishUpdate(View container) 
	    {
	    }
	   
	    
		@Override
		public boolean isViewFromObject(View view, Object object)
		{
			return view == object; 
		}
		
		@Override
		public void restoreState(Parcelable state, ClassLoader loader) 
		{
	    }
	   
		/**
		 * Returning null means the pager keeps no state of its own across saves.
		 */
		@Override
		public Parcelable saveState()
		{
	        return null;
	    }
	   
		@Override
		public void startUpdate(View container)
		{
	    }
	}
	
	
	/**
	 * Keeps the dot row in step with the pager. The array is filled by buildGridLayout after this
	 * listener is created; it is read only when a page is selected.
	 */
	public class OnGridPageChangeListener implements ViewPager.OnPageChangeListener
	{
		private ImageView[] indicatorViews=null;
		public OnGridPageChangeListener(ImageView[] views)
		{
			this.indicatorViews=views;
		}
		@Override
		public void onPageScrollStateChanged(int state) {
		}
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) 
		{
			
		}
		@Override
		public void onPageSelected(int index) 
		{
			// The selected dot is given the focused drawable on every pass, and every other index
			// gets the plain one, so after the loop exactly one dot is focused.
			for(int i=0;i<indicatorViews.length;i++)
			{
				indicatorViews[index].setBackgroundResource(TradeDrawableIds.getPageIndicatorFocused(EmClassGridPage.this.getContext()));
				if(index!=i)
				{
					indicatorViews[i].setBackgroundResource(TradeDrawableIds.getPageIndicator(EmClassGridPage.this.getContext()));
				}
			}
		}
	}

	
	/**
	 * 构造函数
	 * @param context 
	 */
	public EmClassGridPage(Context context) 
	{
		super(context);
	}
	/**
	 * 构造函数
	 * @param context
	 * @param atts
	 */
	public EmClassGridPage(Context context, AttributeSet atts) 
	{
		super(context,atts);
	}
	
	/**
	 * Lays out one page as a vertical stack: an optional title, then rows of col_spen cells with a
	 * 1-pixel divider above each row and one below the last. For example, row_spen 2 and col_spen
	 * 3 give cells i=0..5; i=0 and i=3 each start a new row and divider.
	 */
	private LinearLayout buildPageLayout(int row_spen,int col_spen,List<ViewNode> theNodes,List<Object> theData)
	{
		LinearLayout pageLayout=new LinearLayout(this.getContext());
		LinearLayout.LayoutParams pageParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		pageLayout.setLayoutParams(pageParams);
		pageLayout.setGravity(Gravity.CENTER);
		pageLayout.setOrientation(LinearLayout.VERTICAL);
		pageLayout.setPadding(15, 0, 15, 0);
		
		// A multiline first node turns entry 0 into a page title instead of a cell. The title text
		// is the first datum followed by that node's getHeight text.
		if(theNodes!=null&&theNodes.size()>0&&theNodes.get(0).isMultiline())//表头是个多行,需要特殊处理
		{
			TextView tvTitle=new TextView(this.getContext());
			tvTitle.setTextColor(this.getColorAttr(ThemeManager.itemTextColorKey, Color.BLACK));
			tvTitle.setTextSize(this.getDimenAttr(ThemeManager.titleTextSizeKey, 11));
			int sxy=dpToPx(getContext(), 5.0F);
			tvTitle.setPadding(sxy, sxy, sxy, sxy);
			String title=(theData!=null && theData.size()>0)?theData.get(0).toString()+theNodes.get(0).getHeight():"";
			tvTitle.setText(title);
			pageLayout.addView(tvTitle);
		}
		
		LinearLayout rowLayout=null;
		for(int i=0;i<row_spen*col_spen;i++)
		{
			int col=i%col_spen;
			if(col==0)
			{
				ImageView line=new ImageView(this.getContext());
				LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
				line.setLayoutParams(lp);
				line.setBackgroundColor(0xFFE8E8E8);
				pageLayout.addView(line);
				
				rowLayout=new LinearLayout(this.getContext());
				LinearLayout.LayoutParams rowParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
				rowParams.weight=1;
				rowLayout.setOrientation(LinearLayout.HORIZONTAL);
				rowLayout.setLayoutParams(rowParams);
				
				pageLayout.addView(rowLayout);
			}
			// With a title, cells are shifted by one, so cell i=0 shows node and datum 1.
			int m=theNodes.get(0).isMultiline()? i+1: i;
			
			int cellColor=resolveCellColor(theData,m);
			
			LinearLayout cell=null;
			// When nodes or data run out, a blank cell fills the slot so every row keeps col_spen
			// equal-weight cells.
			if(theNodes.size()>m && theData.size()>m)
			{
				cell=buildCell(theNodes.get(m),theData.get(m),cellColor);
			}
			else
			{
				cell=buildCell(new ViewNode(),"",cellColor);
			}
			
			// Only cells after the first in a row get the left-edge background, which draws
			// separators between columns.
			if(col!=0)
			{
				cell.setBackgroundResource(TradeDrawableIds.getGridBgLeft(getContext()));
			}
			
			rowLayout.addView(cell);
		}
		
		ImageView line=new ImageView(this.getContext());
		LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
		line.setLayoutParams(lp);
		line.setBackgroundColor(0xFFE8E8E8);
		pageLayout.addView(line);
		
		return pageLayout;
	}
	
	/**
	 * Builds the paging area: a dot row with id 1000 at the bottom and a ViewPager above it, with
	 * one page per entry of theData. An empty theData gives a pager with no pages and no dots.
	 */
	private RelativeLayout buildGridLayout(List<ViewNode> theNodes,List<List<Object>> theData)
	{
		TradeView.instance.setTitleFirst(true);
		
		RelativeLayout layout=new RelativeLayout(this.getContext());
		LinearLayout.LayoutParams rlParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		layout.setLayoutParams(rlParams);

		int row_spen=ctrlInfo.getRowSpan();
		int col_spen=ctrlInfo.getColSpan();
		int cols=theNodes.size();//列数
		int pages=theData.size();
		
		LinearLayout indicators=new LinearLayout(this.getContext());
		indicators.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams idParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		idParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		idParams.topMargin=TradeAppUtils.dpToPx(getContext(), 2.0F);
		idParams.bottomMargin=TradeAppUtils.dpToPx(getContext(), 2.0F);
		indicators.setLayoutParams(idParams);
		indicators.setId(1000);
		indicators.setGravity(Gravity.CENTER);
		layout.addView(indicators);
		
		
		RelativeLayout.LayoutParams pageParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		pageParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// The ABOVE rule refers to the dot row's id, so the pager ends where the dots begin.
		pageParams.addRule(RelativeLayout.ABOVE, indicators.getId());
		
		ViewPager viewPager=new ViewPager(this.getContext());
		viewPager.setLayoutParams(pageParams);
		
		List<View> pageViews=new ArrayList<View>();
		for(int i=0;i<pages;i++)
		{
			pageViews.add(buildPageLayout(row_spen,col_spen,theNodes,theData.get(i)));
			
			setBackground(pageViews.get(i));
		}

		viewPager.setAdapter(new GridPagerAdapter(pageViews));
		viewPager.setCurrentItem(0);
		
		
		ImageView[] indicatorViews=new ImageView[pageViews.size()];
		viewPager.setOnPageChangeListener(new OnGridPageChangeListener(indicatorViews));
		layout.addView(viewPager);
		
		for(int i=0;i<pageViews.size();i++)
		{
			ImageView mImageView=new ImageView(getContext());
			LinearLayout.LayoutParams mParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			mParams.setMargins(10, 0, 10, 0);
			mImageView.setLayoutParams(mParams);
			indicatorViews[i]=mImageView;
			if(i==0)
			{
				indicatorViews[i].setBackgroundResource(TradeDrawableIds.getPageIndicatorFocused(getContext()));
			}
			else
			{
				indicatorViews[i].setBackgroundResource(TradeDrawableIds.getPageIndicator(getContext()));
			}
			
			// A lone page replaces the focused drawable set just above with the transparent one,
			// so a single page shows no visible dot.
			if(pageViews.size()==1)
			{
				indicatorViews[i].setBackgroundResource(TradeDrawableIds.getPageIndicatorTransparent(getContext()));
			}
			indicators.addView(indicatorViews[i]);
		}
			
		return layout;
	}
	
	/**
	 * Builds one cell with the node's getHeight text as the caption and the datum's text under it
	 * in a monospace font. Weight 1 splits the row width evenly. Every cell is also recorded in
	 * cellLayouts.
	 */
	public LinearLayout buildCell(ViewNode theNode,Object theData,int textColor)
	{
		int signId=NumberUtils.toInt(theNode.getId());
		String caption=theNode.getHeight();
		LinearLayout celllLayout=new LinearLayout(this.getContext());
		LinearLayout.LayoutParams cellLayoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		cellLayoutParams.weight=1;

		cellLayoutParams.topMargin=this.getDimenAttr(ThemeManager.itemMarginTopKey, 0);
		cellLayoutParams.bottomMargin=this.getDimenAttr(ThemeManager.itemMarginBottomKey, 0);
		cellLayoutParams.leftMargin=this.getDimenAttr(ThemeManager.itemMarginLeftKey, 0);
		cellLayoutParams.rightMargin=this.getDimenAttr(ThemeManager.itemMarginRightKey, 0);
		
		celllLayout.setOrientation(LinearLayout.VERTICAL);
		celllLayout.setGravity(Gravity.CENTER);
		celllLayout.setLayoutParams(cellLayoutParams);
					
		// The theme value overwrites the field and the previous value is the fallback, so the 90
		// by 100 defaults last only until a theme supplies a size.
		this.cellWidth=this.getDimenAttr(ThemeManager.itemWidthKey, cellWidth);
		this.cellHeight=this.getDimenAttr(ThemeManager.itemHeightKey, cellHeight);
		LinearLayout.LayoutParams numberParams=new LinearLayout.LayoutParams(cellWidth, cellHeight);
		
		TextView tvNumber=new TextView(this.getContext());
		tvNumber.setTextSize(this.getDimenAttr(ThemeManager.itemTextSizeKey, 13));
		tvNumber.setTextColor(textColor);
		tvNumber.setGravity(this.getAltIntAttr(ThemeManager.itemTextAlignKey, Gravity.CENTER));
		tvNumber.setText(theData.toString());
		tvNumber.setTypeface(Typeface.MONOSPACE); //等宽字体
		
		TextView tvCaption=new TextView(this.getContext());
		tvCaption.setText(caption);
		tvCaption.setTextSize(this.getDimenAttr(ThemeManager.itemFirstTextSizeKey, 13));
		tvCaption.setTextColor(this.getColorAttr(ThemeManager.itemTextColorKey, 0xFF808080));
		tvCaption.setGravity(this.getAltIntAttr(ThemeManager.itemTextAlignKey, Gravity.CENTER));
		// Setting even an empty listener makes the caption clickable, so taps on it are consumed
		// here.
		tvCaption.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
			}});
		
		celllLayout.addView(tvCaption);
		celllLayout.addView(tvNumber);
		
		this.cellLayouts.add(celllLayout);
		return celllLayout;
	}
	
	/**
	 * Newlines are stripped before matching, so a two-line value is matched as a single line.
	 * Without a rule set, or when no rule matches, the colour is black.
	 */
	public int resolveTextColor(Object theData)
	{
		String caption=String.valueOf(theData).replaceAll("\n", "");
		if(colorTable==null)
		{
			return Color.BLACK;
		}
		else
		{
			return colorTable.matchColor(caption, Color.BLACK);
		}
	}
	
	/**
	 * Only the cell whose index equals selectedRow gets a rule-based colour. For example, with
	 * selectedRow 2 and five data, index 2 is coloured from datum 2 and every other index is
	 * black. The initial value -1 matches no cell.
	 */
	public int resolveCellColor(List<Object> rowData,int index)
	{
		Object theData=null;
		if(index==selectedRow)
		{
			if(selectedRow>=0&&selectedRow<rowData.size())
			{
				theData=rowData.get(selectedRow);
				if(theData==null)
				{
					return Color.BLACK;
				}
			}
		}
		else
		{
			return Color.BLACK;
		}

		return resolveTextColor(theData);
	}
	
	/**
	 * Creates the control named by theCtrl's URL and shows it as the single overlay above the
	 * grid. It does nothing if theCtrl is null or the factory returns null. releaseSubCtrls before
	 * addSubCtrl keeps at most one sub-control.
	 */
	public void openStoragePage(MenuItem2 item,QueryNode theCtrl,List<MenuItem2> pendings)
	{
		if(theCtrl==null) 
		{
			return;
		}
		
		TradeView.instance.setTitleFirst(true);
		TradeView.instance.dismissDialogs();
		
		if((theCtrl!=null))
		{
			String targetCtrlId=theCtrl.getUrl();
			EmBaseCtrl target=ControlFactory.getInstance().createControl(this.getContext(),targetCtrlId);
			if(target==null)
			{
				return;
			}
		
			releaseSubCtrls();//保证此子控件只有一个
			addSubCtrl(target);
		
			// The new control is configured and registered before applyStyle, onShown and
			// triggerInit run in that order.
			target.setInitialObject(theCtrl);
			target.registerCtrl();
			target.setParentCtrlId(this.getCtrlId());
			LinearLayout.LayoutParams cdParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
			target.setLayoutParams(cdParams);
 
			target.applyStyle();
			target.onShown();
			target.triggerInit();
			
			// pendingStorage is handed over only once and then cleared, so a later open does not
			// reuse it.
			if(this.pendingStorage!=null)
			{
				target.setDataStorage(this.pendingStorage);
				this.pendingStorage=null;
			}
			
			// Dropping the old overlay from both the container and viewStack keeps the stack at
			// most grid plus one overlay.
			if(this.currentPageLayout!=null)
			{
				this.pageContainer.removeView(this.currentPageLayout);
				this.viewStack.remove(this.currentPageLayout);
				
				this.currentPageLayout.removeAllViews();
				this.currentPageLayout.removeAllViewsInLayout();
			}
			
			this.currentPageLayout=new LinearLayout(this.getContext());
			this.currentPageLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams mainParam=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			this.currentPageLayout.setLayoutParams(mainParam);
			this.setBackground(this.currentPageLayout); 
				
			// An empty listener makes the overlay clickable, so taps on its blank areas do not
			// reach the grid beneath it in the FrameLayout.
			this.currentPageLayout.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View arg0)
				{
				}});
			
			pageContainer.addView(this.currentPageLayout);
			this.viewStack.add(this.currentPageLayout);
			this.currentPageLayout.addView(target);
			this.pageContainer.bringChildToFront(this.currentPageLayout);
		}
		
	}
	
	/**
	 * With nothing selected, the item name is "" and the page id is -1; the top key reports
	 * whether only the grid is showing.
	 */
	@Override
	public Object getAttrObject(String theAttr)
	{
		if(theAttr==null)
		{
			return null;
		}

		if(ThemeManager.itemNameKey.equals(theAttr))
		{
			return selectedItem!=null?selectedItem.getName():"";
		}
		else if(ThemeManager.pageIdKey.equals(theAttr))
		{
			return selectedItem!=null?selectedItem.getPageId():-1;
		}
		else if(ThemeManager.isTopKey.equals(theAttr))
		{
			return this.isAtRootPage();
		}
		else
		{
			return super.getAttrObject(theAttr);
		}
	}
	
	/**
	 * Ignores a null caption or null keys. The rule set is created on first use, and it is this
	 * set that resolveTextColor consults.
	 */
	public void addColorRule(String caption,String[] colorKeys,int color)
	{
		if(caption==null||colorKeys==null)
		{
			return;
		}
		if(colorTable==null)
		{
			colorTable=new CScrollTable.ColorRuleSet();
		}
		colorTable.addRule(caption, colorKeys, color);
	}
	
	/**
	 * Acts as a back step. With the stack [grid, overlay], it stops InputWatchThread, pops and
	 * removes the overlay, clears the title-first flag because only the grid is left, and returns
	 * true. With only the grid, it returns false and changes nothing.
	 */
	@Override
	public boolean needsRefresh()
	{
		if(this.viewStack.size()>1)
		{
			InputWatchThread.getInstance().setRunning(false);
			
			View v=viewStack.remove(viewStack.size()-1);
			this.pageContainer.removeView(v);
			if(viewStack.size()==1)
			{
				TradeView.instance.setTitleFirst(false);
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Also true when the stack is empty, before applyStyle has run.
	 */
	public boolean isAtRootPage()
	{
		return this.viewStack.size()<=1;
	}

	/**
	 * Returns the live vector itself, so changes made through it affect isAtRootPage and
	 * needsRefresh.
	 */
	public Vector<View> get_m_vtViews()
	{
		return viewStack;
	}
	
	private int cellWidth=90;
	private int cellHeight=100;
	private CScrollTable.ColorRuleSet colorTable=null;
	/**
	 * Index of the one cell coloured by colorTable; setDataStorages sets it from the grid node's
	 * getMeasuredWidth.
	 */
	private int selectedRow=-1;
	/**
	 * One list of field strings per received DataTable, in arrival order; each list becomes one
	 * pager page.
	 */
	private List<List<Object>> rowData=new ArrayList<List<Object>>();//数据行
	
	@Override
	public void setDataStorages(Vector<DataTable> fresh) 
	{
		// A null or empty result shows a toast on the handler's thread, dismisses loading and
		// returns, leaving earlier data and views as they were.
		if(fresh==null||fresh.size()==0)
		{
			handler.post(new Runnable()
			{
				@Override
				public void run() 
				{
					Toast.makeText(getContext(), "查询无结果！", Toast.LENGTH_SHORT).show();
					removeCallbacks(this);
				}
			});
			dismissLoading();
			return;
		}
		handler.post(new Runnable()
		{
			@Override
			public void run() 
			{
				EmClassGridPage.this.removeCallbacks(this);
			}
		});

		if(this.dataStorages==null)
		{
			dataStorages=new Vector<DataTable>();
		}
		// Tables accumulate across calls, so rowData is rebuilt from every table received so far,
		// not just the new ones.
		dataStorages.addAll(fresh);
		
		
		// The grid's field layout comes from ctrlInfo itself when it has children, otherwise from
		// the node found by its getMaxHeight value.
		ViewNode gridNode=ctrlInfo.getChildren().size()==0?ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight()):ctrlInfo;
		this.selectedRow=gridNode.getMeasuredWidth();
		if(gridNode.getChildren().size()>0)
		{
			if(rowData==null)
			{
				rowData=new ArrayList<List<Object>>();
			}
			else
			{
				rowData.clear();
			}
			
			// Each table yields one entry per non-null field id, read at the column index parsed
			// from that id. For example, ids {"3", null, "7"} give [column 3, column 7], so
			// entries after a null id shift down by one position.
			String[] fieldIds=gridNode.getChildIds();
			for(int i=0;i<dataStorages.size();i++)
			{
				List<Object> theData=new ArrayList<Object>();
				for(int k=0;k<fieldIds.length;k++)
				{
					DataTable storage=dataStorages.get(i);
					if(fieldIds[k]!=null)
					{
						theData.add(storage.getStringAt(NumberUtils.toInt(fieldIds[k])));
					}
				}
				rowData.add(theData);
			}

			applyStyle();
		}
	}
	
	/**
	 * Rebuilds the view tree: it empties the old container, takes each visible child node of
	 * ctrlInfo as a cell source, and puts a new grid layout into a new container that is pushed
	 * onto viewStack. It returns before building anything if ctrlInfo is null.
	 */
	@Override
	public void applyStyle() 
	{
		List<ViewNode> dataNodes=new ArrayList<ViewNode>();

		if(pageContainer!=null)
		{
			pageContainer.removeAllViews();
			pageContainer.removeAllViewsInLayout();
		}
		
		super.applyStyle();
		
		if(ctrlInfo==null)
		{
			return;
		}
		Vector<ViewNode> rows=ctrlInfo.getChildren();
		
		for(int i=0;i<rows.size();i++)
		{
			ViewNode tmpNode=rows.get(i);
			gridItems.add(new MenuItem2(tmpNode.getHeight(),String.valueOf(tmpNode.getWidth())));
			if(tmpNode.isVisible())
			{
				dataNodes.add(tmpNode);
			}
		}

		pageContainer=new FrameLayout(this.getContext());
		FrameLayout.LayoutParams filsParam=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		pageContainer.setLayoutParams(filsParam);
		
		pageLayout=buildGridLayout(dataNodes,rowData);
		viewStack.add(this.pageLayout);
		pageContainer.addView(pageLayout);
		
		// The theme is applied after the grid exists so that it can reach the finished cells.
		ThemeManager.getInstance().applyToGrid(this);
		
		this.addView(pageContainer);
		
		String vn=ctrlInfo.getAttribute(this.getCtrlId());
		this.setActionExp(vn);
		
		setBackgroundColor(Color.TRANSPARENT);
	}
	
	/**
	 * A null name or value is accepted without any action. For the page-id key, the first grid
	 * item with a matching page id is selected, its query node is opened as the overlay, and
	 * "itemClick" fires. True is returned whether or not a match was found.
	 */
	@Override
	public boolean applyVisibilityAttr(String theName, String theValue,String theOp)
	{
		if((theName==null)||(theValue==null))
		{
			return true;
		}

		if(ThemeManager.pageIdKey.equals(theName))
		{
			int gridItemId=NumberUtils.toInt(theValue);
			
			for(int i=0;i<gridItems.size();i++)
			{
				int pageId=NumberUtils.toInt(gridItems.get(i).getPageId());
				if(gridItemId==pageId)
				{
					selectedItem=gridItems.get(i);
					
					QueryNode qn=ControlFactory.getInstance().findById(gridItemId);
					openStoragePage(this.selectedItem,qn,null);
					
					triggerAction(this, "itemClick");
					break;
				}
			}
			return true;
		}
		
		return super.applyVisibilityAttr(theName,theValue,theOp);
	}
	
	/**
	 * Set by callers before openStoragePage; that call passes it to the new sub-control and then
	 * clears it.
	 */
	public DataTable pendingStorage=null;
}
