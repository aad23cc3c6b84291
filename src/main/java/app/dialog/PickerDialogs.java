/*
 * Static helpers that build, theme and immediately show wheel pickers from the pickerview library,
 * then return them to the caller. Time pickers let the user choose within a Calendar range. Null
 * defaults fall back to the current moment, read from DateUtils.getTimestampFixed in
 * DateUtils.BEIJI_TIMEZONE. Options pickers turn a list of dates into a three-level year → month →
 * day tree of label strings, so only those days can be picked. The chosen labels are parsed back
 * into a Date for DateSelectListener. Each method follows the same order: configure the builder,
 * build, recolour the built layout from ThemeUtil, then show.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.TypefaceUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener;
import com.bigkoo.pickerview.TimePickerView.Type;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import cn.galvizo.emstock.R;

public class PickerDialogs {
	
	/**
	 * Uses the library's default layout with isDialog(false). A null defaultTime and a null
	 * startTime both become the same nowCld instance, so the range then starts at the current
	 * moment. endTime is passed through unchanged.
	 */
	public static TimePickerView showTimePicker( Type type, Activity activity, Calendar startTime, Calendar endTime, Calendar defaultTime, OnTimeSelectListener listener  ){
		TimePickerView.Builder builer = new TimePickerView.Builder( activity, listener );
		
		// The current moment comes from DateUtils.getTimestampFixed, not from the device clock
		// read by getInstance. It is interpreted in DateUtils.BEIJI_TIMEZONE.
		Calendar nowCld = Calendar.getInstance();
		nowCld.setTimeZone( DateUtils.BEIJI_TIMEZONE );
		nowCld.setTimeInMillis( DateUtils.getTimestampFixed() );
		
		if( defaultTime == null  ){
			defaultTime = nowCld;
		}
		
		if( startTime == null ){
			startTime = nowCld;
		}
		
		// Sizes are read as pixel dimensions and converted to sp because the builder takes text
		// sizes in sp. Colours come from the current ThemeUtil theme at the moment of the call.
		builer.setType( type )
		.setCancelText("取消")		
		.setSubmitText("确定")
		.setTextTypeface(TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman))
		.setContentSize( ResUtil.px2sp( ResUtil.getRDimensionPixelSize( R.dimen.ft32 ) ) )
		.setTitleSize( ResUtil.px2sp( ResUtil.getRDimensionPixelSize( R.dimen.ft30 ) ) )
		.setTitleText("选择时间")
		.setOutSideCancelable( true )
		.isCyclic( false )
		.setTitleColor( ThemeUtil.getTheme().t )
		.setSubmitColor(ThemeUtil.getTheme().z)
		.setCancelColor(ThemeUtil.getTheme().z)
		.setTitleBgColor( ThemeUtil.getTheme().i ).setBgColor( ThemeUtil.getTheme().backgroundFillColor )
		.setDividerColor( ThemeUtil.getTheme().I )
		.setTextColorCenter( ThemeUtil.getTheme().t )
		.setTextColorOut( ThemeUtil.getTheme().v )
		.setLineSpacingMultiplier( 2.0f )
		.setDate(defaultTime)
		.setRangDate( startTime, endTime )        
		.setLabel("年","月","日","时","分","秒")
		.isCenterLabel( false )
		.isDialog( false )
		;
		
		// The builder only holds settings; build() creates the view, which must exist before
		// show().
		TimePickerView pickerView = builer.build();
		

		pickerView.show();
		
		return pickerView;		
	}	
	
	/**
	 * Recolours a view inflated from pickerview_three_wheels_custom_layout: the title, the wheel
	 * container and the wheels options1–options3. Unlike the five-wheel version, the outer rows
	 * use the same colour t as the centre row. It expects every id used here to be present in the
	 * view passed in.
	 */
	private static void applyThreeWheelTheme( View view ){
		TextView cancelTv =  ((TextView)view.findViewById( 2131298735 ));
		TextView submitTv = ((TextView)view.findViewById( 2131298850 ) );
		cancelTv.setTextColor(ThemeUtil.getTheme().z);
		submitTv.setTextColor(ThemeUtil.getTheme().z);	
		
		RelativeLayout title = ((RelativeLayout)view.findViewById( R.id.pv_title ) );
		LinearLayout wheel4y = ((LinearLayout)view.findViewById( R.id.llyt_wheelView4y ) );
		title.setBackgroundResource( ThemeUtil.getTheme().pickerTitleBgRes );
		wheel4y.setBackgroundResource( ThemeUtil.getTheme().pickerWheelsBgRes );
		
		WheelView yearWv = (WheelView)view.findViewById( R.id.options1 );
		WheelView monthWv = (WheelView)view.findViewById( R.id.options2 );
		WheelView dayWv = (WheelView)view.findViewById( R.id.options3 );
		
		yearWv.setTextColorCenter( ThemeUtil.getTheme().t );
		yearWv.setTextColorOut( ThemeUtil.getTheme().t );
		yearWv.setDividerColor( ThemeUtil.getTheme().I );
		
		monthWv.setTextColorCenter( ThemeUtil.getTheme().t );
		monthWv.setTextColorOut( ThemeUtil.getTheme().t );
		monthWv.setDividerColor( ThemeUtil.getTheme().I );
		
		dayWv.setTextColorCenter( ThemeUtil.getTheme().t );
		dayWv.setTextColorOut( ThemeUtil.getTheme().t );
		dayWv.setDividerColor( ThemeUtil.getTheme().I );
	} 
	
	/**
	 * Recolours a view inflated from pickerview_five_wheels2, including the hour2 and min2 wheels.
	 * Outer rows use theme colour w, so they differ from the centre colour t.
	 */
	private static void applyFiveWheelTheme( View view ){
		TextView cancelTv =  ((TextView)view.findViewById( 2131298735 ));
		TextView submitTv = ((TextView)view.findViewById( 2131298850 ) );
		cancelTv.setTextColor( ThemeUtil.getTheme().z );
		submitTv.setTextColor( ThemeUtil.getTheme().z );	
		
		RelativeLayout title = ((RelativeLayout)view.findViewById( R.id.pv_title ) );
		LinearLayout wheel5y = ((LinearLayout)view.findViewById( R.id.llyt_wheelView5y ) );
		title.setBackgroundResource( ThemeUtil.getTheme().pickerTitleBgRes );
		wheel5y.setBackgroundResource( ThemeUtil.getTheme().pickerWheelsBgRes );
		
		WheelView year2Wv = (WheelView)view.findViewById( R.id.year2 );
		WheelView monthWv = (WheelView)view.findViewById( R.id.month2 );
		WheelView dayWv = (WheelView)view.findViewById( R.id.day2 );
		
		WheelView timeHours = (WheelView)view.findViewById( R.id.hour2);
		WheelView timeMinutes = (WheelView)view.findViewById( R.id.min2);
		
		year2Wv.setTextColorCenter( ThemeUtil.getTheme().t );
		year2Wv.setTextColorOut( ThemeUtil.getTheme().w );
		year2Wv.setDividerColor( ThemeUtil.getTheme().I );
		
		monthWv.setTextColorCenter( ThemeUtil.getTheme().t );
		monthWv.setTextColorOut( ThemeUtil.getTheme().w );
		monthWv.setDividerColor( ThemeUtil.getTheme().I );
		
		dayWv.setTextColorCenter( ThemeUtil.getTheme().t );
		dayWv.setTextColorOut( ThemeUtil.getTheme().w );
		dayWv.setDividerColor( ThemeUtil.getTheme().I );
		
		timeHours.setTextColorCenter( ThemeUtil.getTheme().t );
		timeHours.setTextColorOut( ThemeUtil.getTheme().w );
		timeHours.setDividerColor( ThemeUtil.getTheme().I );
		
		timeMinutes.setTextColorCenter( ThemeUtil.getTheme().t );
		timeMinutes.setTextColorOut( ThemeUtil.getTheme().w );
		timeMinutes.setDividerColor( ThemeUtil.getTheme().I );
	}
	
	/**
	 * 年月日选择器
	 * 
	 * @param notStartCalendar	可选范围的起始时间
	 * @param notEndCalendar		可选范围的结束时间，为空时取当前时间
	 * @param defaultCalendar	默认选择时间，为空时取当前时间
	 */
	public static TimePickerView showYearMonthDayPicker( Activity activity, 
			Calendar notStartCalendar, Calendar notEndCalendar, Calendar defaultCalendar, OnTimeSelectListener listener ){
		
		// Builds a date-only picker on the custom five-wheel layout. Here the end of the range,
		// not the start, defaults to now. So with a null notEndCalendar, no date later than the
		// current moment can be chosen. notStartCalendar is passed through unchanged.
		TimePickerView.Builder builer = new TimePickerView.Builder( activity, listener );
		
		Calendar nowCld = Calendar.getInstance();
		nowCld.setTimeZone( DateUtils.BEIJI_TIMEZONE );
		nowCld.setTimeInMillis( DateUtils.getTimestampFixed() );
		
		if( defaultCalendar == null  ){
			defaultCalendar = nowCld;
		}
		
		if( notEndCalendar == null ){
			notEndCalendar = nowCld;
		}
		
		builer.setType( Type.YEAR_MONTH_DAY )
		.setCancelText("取消")
		.setSubmitText("完成")
		.setTextTypeface(TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman))
		.setContentSize( ResUtil.px2sp( ResUtil.getRDimensionPixelSize( R.dimen.ft28 ) ) )
		.setTitleSize( ResUtil.px2sp( ResUtil.getRDimensionPixelSize( R.dimen.ft30 ) ) )
		.setTitleText("")
		.setOutSideCancelable( true )
		.isCyclic( false )
		.setTitleColor( ThemeUtil.getTheme().t )
		.setSubmitColor(ThemeUtil.getTheme().z)
		.setCancelColor(ThemeUtil.getTheme().z)
		.setTitleBgColor( ThemeUtil.getTheme().i ).setBgColor( ThemeUtil.getTheme().yearMonthDayPickerBgColor )
		.setLineSpacingMultiplier( 2.0f )
		.setDate(defaultCalendar)
		.setRangDate( notStartCalendar, notEndCalendar )
		.setLabel("年","月","日","时","分","秒")
		.isCenterLabel( false )
		.isDialog( true )
		.setLayoutRes( R.layout.pickerview_five_wheels2, new CustomListener(){
			// The custom layout replaces the library's own buttons, so submit and cancel must be
			// wired here. Submit calls returnData, which hands the current selection to the
			// OnTimeSelectListener given to the builder. Cancel only dismisses, so the listener is
			// not called.
			@Override
			public void customLayout( final BasePickerView picker ) {
				TextView btnSubmit = (TextView) picker.findViewById( 2131298850 );
				TextView ivCancel = (TextView) picker.findViewById( 2131298735 );
				
				btnSubmit.setOnClickListener( new OnClickListener(){
					@Override
					public void onClick( View v ) {
						TimePickerView pickerl = (TimePickerView) picker;
						 if (pickerl != null) {
							 pickerl.returnData();
						 }
					}
				});

				ivCancel.setOnClickListener( new OnClickListener(){
					@Override
					public void onClick( View v ) {
						TimePickerView pickerl = (TimePickerView) picker;
						if( pickerl != null ){
							pickerl.dismiss();
						}
					}
				});
			}
		});
		
		TimePickerView pickerView = builer.build();
		
		// Runs after build() because getLayoutView needs the built view. It overrides the wheel
		// colours, which were not set on this builder.
		applyFiveWheelTheme( pickerView.getLayoutView() );

		pickerView.show();
		
		return pickerView;		
	}
	
	/**
	 * @param dates
	 * 			固定格式：yyyyMMdd		
	 * @param defaultTime
	 * 			固定格式：yyyyMMdd
	 */
	public static OptionsPickerView showOptionsPicker( Activity activity, 
			List<Integer> dates, int defaultTime, final DateSelectListener listener ){	
	//选项1
		final List<String> options1Items = new ArrayList<String>();
	//选项2
		final List<List<String>> options2Items = new ArrayList<List<String>>();
	
	//选项3
		final List<List<List<String>>> options3Items = new ArrayList<List<List<String>>>();
			
        //返回的分别是三个级别的选中位置
        OnOptionsSelectListener optionsSelectListener = new OnOptionsSelectListener() {
            // The three indexes walk the nested lists at the same depth: year list, then that
            // year's months, then that month's days. Any exception, such as an index past a list's
            // end or a label that does not parse, is printed and swallowed, so the listener is
            // then not called.
            @Override
            public void onOptionsSelect( int option1, int option2, int option3, View v ) {
                try {
    				String yearStr = options1Items.get( option1 );
    				String monthStr = options2Items.get( option1 ).get( option2 );
    				String dayStr = options3Items.get( option1 ).get( option2 ).get( option3 );
    				
    				// Each label ends with exactly one suffix character (年, 月 or 日), so dropping
    				// the last character leaves the number. For example, "2024年" gives 2024 and
    				// "3月" gives 3.
    				int year = Integer.parseInt( yearStr.substring( 0, yearStr.length() - 1 ) );
    				int month = Integer.parseInt( monthStr.substring( 0, monthStr.length() - 1 ) );
    				int day = Integer.parseInt( dayStr.substring( 0, dayStr.length() - 1 ) );
    				
    				if( listener != null ){
	    				Calendar cld = Calendar.getInstance( DateUtils.BEIJI_TIMEZONE );
	    				// The time of day is forced to 00:00:00, so the Date marks the start of
	    				// that day in DateUtils.BEIJI_TIMEZONE.
	    				cld.set( year, month - 1, day, 0, 0, 0 );//Calendar 的月份从 0 开始
	    				listener.	onDateSelected( cld.getTime(), v );
    				}
                }catch( Exception e ){
                	e.printStackTrace();
                }
            }
        };
        
        //时间选择器点击确定后列表项及滚轮选择的列表项
        OptionsPickerView.Builder builer = new OptionsPickerView.Builder( activity, optionsSelectListener );
        
        // Uses the three-wheel custom layout as a dialog. Its buttons are wired in customLayout
        // the same way as the date picker's, except that the picker is cast to OptionsPickerView.
        builer.setCancelText("取消")
                .setSubmitText("完成")
                .setContentTextSize( (ResUtil.px2sp( ResUtil.getRDimensionPixelSize( R.dimen.ft28 ) )) )
                .setTitleSize( (ResUtil.px2sp( ResUtil.getRDimensionPixelSize( R.dimen.ft30 ) )) )
                .setTitleText("" )
                .setOutSideCancelable( true )
                .setTitleColor( ThemeUtil.getTheme().t )
                .setSubmitColor( ThemeUtil.getTheme().z )
                .setCancelColor( ThemeUtil.getTheme().z )
                .setTitleBgColor( ThemeUtil.getTheme().optionsPickerTitleBgColor )
                .setBgColor( ThemeUtil.getTheme().backgroundFillColor )
                .setLineSpacingMultiplier( 2.0f )
                .isCenterLabel( false )
                .isDialog( true )
		        .setLayoutRes( R.layout.pickerview_three_wheels_custom_layout, new CustomListener(){
					@Override
					public void customLayout( final BasePickerView picker ) {
						TextView btnSubmit = (TextView) picker.findViewById( 2131298850 );
						TextView ivCancel = (TextView) picker.findViewById( 2131298735 );
						
						btnSubmit.setOnClickListener( new OnClickListener(){
							@Override
							public void onClick( View v ) {
								OptionsPickerView pickerl = (OptionsPickerView) picker;
								 if (pickerl != null) {
									 pickerl.returnData();
								 }
							}
						});

						ivCancel.setOnClickListener( new OnClickListener(){
							@Override
							public void onClick( View v ) {
								OptionsPickerView pickerl = (OptionsPickerView) picker;
								if( pickerl != null ){
									pickerl.dismiss();
								}
							}
						});
					}
		        	
		        });
        
        //参数中的三个list是按顺序对应的
        OptionsPickerView pickerView = builer.build();
        
        // Each yyyyMMdd int is split by arithmetic. For example, 20240315 gives year 20240315 /
        // 10000 = 2024, month 0315 / 100 − 1 = 2 (March, zero-based) and day 15. Labels appear in
        // the order each value is first met; no sorting is done, so dates should arrive in the
        // order the wheels should show.
        for( int dateLong : dates ){
        	Calendar tmpCld = Calendar.getInstance( DateUtils.BEIJI_TIMEZONE );
        	// Only the date fields are set. Calendar is lenient by default, so an impossible day
        	// rolls over: 20240231 becomes 2 March 2024 and is listed as "2024年", "3月", "2日".
        	tmpCld.set( dateLong / 10000, dateLong % 10000 / 100 - 1, dateLong % 100 );
        	
        	String yearStr = tmpCld.get( Calendar.YEAR ) + "年";
        	String monthStr = tmpCld.get( Calendar.MONTH ) + 1 + "月";
        	String dayStr = tmpCld.get( Calendar.DAY_OF_MONTH ) + "日";
        	
        	// Starting iYear at size() makes "not found" detectable: if the loop never breaks,
        	// iYear still equals size() and is turned into −1.
        	int iYear = options1Items.size();
        	for( int idx = 0; idx < iYear; idx++ ){
        		if( yearStr.equals( options1Items.get( idx ) ) ){
        			iYear = idx;
        			
        			break;
        		}
        	}
        	
        	//没有此年
        	if( iYear == options1Items.size() ){
        		iYear = -1;
        	}
        	
        	// A new year appends an empty month list and an empty day-list container at the same
        	// moment. This keeps options1Items, options2Items and options3Items index-aligned,
        	// which setPicker and the selection callback rely on.
        	if( iYear == -1 ){
        		options1Items.add( yearStr );        			
        		iYear = options1Items.size() - 1;
        		
        		List<String> options2Items4Year = new ArrayList<String>();
        		options2Items.add( options2Items4Year );
        		
        		List<List<String>> options3Items4Year = new ArrayList<List<String>>(); 
        		options3Items.add( options3Items4Year );
        	}
        	
        	//选项2
        	List<String> options2Items4Mon = options2Items.get( iYear );
        	// The same linear search is used within the chosen year. If the loop finishes without
        	// a match, iMon ends at size().
        	int iMon = 0;
        	for( ; iMon < options2Items4Mon.size(); iMon++ ){
        		if( monthStr.equals( options2Items4Mon.get( iMon ) ) ){
        			break;
        		}        			
        	}
        	
        	if( iMon == options2Items4Mon.size() ){
        		iMon = -1;
        	}
        	
        	// A new month gets its own empty day list at the same index, so
        	// options3Items.get(iYear).get(iMon) always exists after this block.
        	if( iMon == -1 ){
        		options2Items4Mon.add( monthStr );
        		iMon = options2Items4Mon.size() - 1;
        		
        		List<List<String>> options3Items4Year = options3Items.get( iYear );
        		
        		List<String> options3Items4Mon = new ArrayList<String>();
        		options3Items4Year.add( options3Items4Mon );
        	}
        	
    		List<List<String>> options3Items4Year = options3Items.get( iYear );
    		List<String> options3Items4Mon = options3Items4Year.get( iMon );
    		
    		int iDay = 0;
        	for( ; iDay < options3Items4Mon.size(); iDay++ ){
        		if( dayStr.equals( options3Items4Mon.get( iDay ) ) ){
        			break;
        		}        			
        	}
    		
        	// A day that is already listed is skipped, so duplicate dates in the input collapse
        	// into a single entry.
        	if( iDay == options3Items4Mon.size() ){
        		iDay = -1;
        	}
        	
        	if( iDay == -1 ){
        		options3Items4Mon.add( dayStr );
        	}
        }
        
        //设置选择的三级单位
        pickerView.setPicker( options1Items, options2Items, options3Items );
        
        Calendar defCal = Calendar.getInstance( DateUtils.BEIJI_TIMEZONE );
        // defaultTime is decoded with the same arithmetic and lenient rollover as the entries, so
        // its labels compare equal to theirs.
        defCal.set( defaultTime / 10000, defaultTime % 10000 / 100 - 1, defaultTime % 100 );
        
        // 设置滚轮中默认选项
        String defYear = defCal.get( Calendar.YEAR ) + "年";
         
        // The default is found level by level. The month is searched only if the year exists, and
        // the day only if the month exists.
        int iDefYear = -1;
        int idx = 0;
        for( ; idx < options1Items.size(); idx++ ){
        	if( options1Items.get( idx ).equals( defYear ) ){
        		iDefYear = idx;
        		
        		break;
        	}
        }	        

		int iDefMon = -1;
		int iDefDay = -1;
        if( iDefYear != -1 ){
			String defMon = defCal.get( Calendar.MONTH ) + 1 + "月";

			List<String> defMonList = options2Items.get( iDefYear );
			for( idx = 0; idx < defMonList.size(); idx++ ){
				if( defMonList.get( idx ).equals( defMon ) ){
					iDefMon = idx;

					break;
				}
			}

			if( iDefMon != -1 ){
				String defDay = defCal.get( Calendar.DAY_OF_MONTH ) + "日";

				List<String> defDayList =  options3Items.get( iDefYear ).get( iDefMon );

				for( idx = 0; idx < defDayList.size(); idx++ ){
					if( defDayList.get( idx ).equals( defDay ) ){
						iDefDay = idx;
						
						break;
					}
				}
			}
        }
        
        // A selection is set only when all three labels exist. A defaultTime missing from dates,
        // or an empty dates list, leaves the wheels without an explicit selection.
        if( iDefYear != -1 && iDefMon != -1 && iDefDay != -1 ){
			pickerView.setSelectOptions( iDefYear, iDefMon, iDefDay );
        }
        
		// This theming is applied after build() and setPicker, once the custom layout has been
		// created.
		applyThreeWheelTheme( pickerView.getLayoutView() );
        
        pickerView.show();
        
        return pickerView;
	}
	
	/**
	 * @param dates
	 * 			毫秒时间戳
	 * @param defaultTime
	 * 			毫秒时间戳
	 */
	public static OptionsPickerView showOptionsPickerMillis( Activity activity,
			List<Long> dates, long defaultTime, final DateSelectListener listener ){
		//选项1
		final List<String> options1Items = new ArrayList<String>();
		//选项2
		final List<List<String>> options2Items = new ArrayList<List<String>>();
		
		//选项3
		final List<List<List<String>>> options3Items = new ArrayList<List<List<String>>>();
		
		//返回的分别是三个级别的选中位置
		OnOptionsSelectListener optionsSelectListener = new OnOptionsSelectListener() {
			// Same lookup and parsing as the yyyyMMdd version. However, set(year, month − 1, day)
			// leaves the hour, minute and second from getInstance, so the Date carries the current
			// time of day on the chosen date.
			@Override
			public void onOptionsSelect( int option1, int option2, int option3, View v ) {
				try {
					String yearStr = options1Items.get( option1 );
					String monthStr = options2Items.get( option1 ).get( option2 );
					String dayStr = options3Items.get( option1 ).get( option2 ).get( option3 );
					
					int year = Integer.parseInt( yearStr.substring( 0, yearStr.length() - 1 ) );
					int month = Integer.parseInt( monthStr.substring( 0, monthStr.length() - 1 ) );
					int day = Integer.parseInt( dayStr.substring( 0, dayStr.length() - 1 ) );
					
					if( listener != null ){
						Calendar cld = Calendar.getInstance( DateUtils.BEIJI_TIMEZONE );
						cld.set( year, month - 1, day );//Calendar 的月份从 0 开始
						listener.	onDateSelected( cld.getTime(), v );
					}
				}catch( Exception e ){
					e.printStackTrace();
				}
			}
		};
		
		//时间选择器点击确定后列表项及滚轮选择的列表项
		OptionsPickerView.Builder builer = new OptionsPickerView.Builder( activity, optionsSelectListener );
		
		builer.setCancelText("取消")
				.setSubmitText("完成")
				.setContentTextSize( (ResUtil.px2sp( ResUtil.getRDimensionPixelSize( R.dimen.ft28 ) )) )
				.setTitleSize( (ResUtil.px2sp( ResUtil.getRDimensionPixelSize( R.dimen.ft30 ) )) )
				.setTitleText("" )
				.setOutSideCancelable( true )
				.setTitleColor( ThemeUtil.getTheme().t )
				.setSubmitColor( ThemeUtil.getTheme().z )
				.setCancelColor( ThemeUtil.getTheme().z )
				.setTitleBgColor( ThemeUtil.getTheme().optionsPickerTitleBgColor )
				.setBgColor( ThemeUtil.getTheme().backgroundFillColor )
				.setLineSpacingMultiplier( 2.0f )
				.isCenterLabel( false )
				.isDialog( true )
				.setLayoutRes( R.layout.pickerview_three_wheels_custom_layout, new CustomListener(){
					@Override
					public void customLayout( final BasePickerView picker ) {
						TextView btnSubmit = (TextView) picker.findViewById( 2131298850 );
						TextView ivCancel = (TextView) picker.findViewById( 2131298735 );
						
						btnSubmit.setOnClickListener( new OnClickListener(){
							@Override
							public void onClick( View v ) {
								OptionsPickerView pickerl = (OptionsPickerView) picker;
								if( pickerl != null ){
									pickerl.returnData();
								}
							}
						});
						
						ivCancel.setOnClickListener( new OnClickListener(){
							@Override
							public void onClick( View v ) {
								OptionsPickerView pickerl = (OptionsPickerView) picker;
								if( pickerl != null ){
									pickerl.dismiss();
								}
							}
						});
					}
					
				});
		
		//参数中的三个list是按顺序对应的
		OptionsPickerView pickerView = builer.build();
		
		// Each timestamp is converted in DateUtils.BEIJI_TIMEZONE, so the listed day is the day in
		// that zone, not the device zone. Timestamps falling on the same day produce one entry.
		for( long dateLong : dates ){
			Calendar tmpCld = Calendar.getInstance( DateUtils.BEIJI_TIMEZONE );
			tmpCld.setTimeInMillis( dateLong );
			
			String yearStr = tmpCld.get( Calendar.YEAR ) + "年";
			String monthStr = tmpCld.get( Calendar.MONTH ) + 1 + "月";
			String dayStr = tmpCld.get( Calendar.DAY_OF_MONTH ) + "日";
			
			int iYear = options1Items.size();
			for( int idx = 0; idx < iYear; idx++ ){
				if( yearStr.equals( options1Items.get( idx ) ) ){
					iYear = idx;
					
					break;
				}
			}
			
			//没有此年
			if( iYear == options1Items.size() ){
				iYear = -1;
			}
			
			if( iYear == -1 ){
				options1Items.add( yearStr );
				iYear = options1Items.size() - 1;
				
				List<String> options2Items4Year = new ArrayList<String>();
				options2Items.add( options2Items4Year );
				
				List<List<String>> options3Items4Year = new ArrayList<List<String>>(); 
				options3Items.add( options3Items4Year );
			}
			
			//选项2
			List<String> options2Items4Mon = options2Items.get( iYear );
			int iMon = 0;
			for( ; iMon < options2Items4Mon.size(); iMon++ ){
				if( monthStr.equals( options2Items4Mon.get( iMon ) ) ){
					break;
				}        			
			}
			
			if( iMon == options2Items4Mon.size() ){
				iMon = -1;
			}
			
			if( iMon == -1 ){
				options2Items4Mon.add( monthStr );
				iMon = options2Items4Mon.size() - 1;
				
				List<List<String>> options3Items4Year = options3Items.get( iYear );
				
				List<String> options3Items4Mon = new ArrayList<String>();
				options3Items4Year.add( options3Items4Mon );
			}
			
			List<List<String>> options3Items4Year = options3Items.get( iYear );
			List<String> options3Items4Mon = options3Items4Year.get( iMon );
			
			int iDay = 0;
			for( ; iDay < options3Items4Mon.size(); iDay++ ){
				if( dayStr.equals( options3Items4Mon.get( iDay ) ) ){
					break;
				}        			
			}
			
			if( iDay == options3Items4Mon.size() ){
				iDay = -1;
			}
			
			if( iDay == -1 ){
				options3Items4Mon.add( dayStr );
			}
		}
		
		//设置选择的三级单位
		pickerView.setPicker( options1Items, options2Items, options3Items );
		
		Calendar defCal = Calendar.getInstance( DateUtils.BEIJI_TIMEZONE );
		// The default is read as a timestamp, so any time within the matching day selects that
		// day's entry.
		defCal.setTimeInMillis( defaultTime );
		
		// 设置滚轮中默认选项
		String defYear = defCal.get( Calendar.YEAR ) + "年";
		
		int iDefYear = -1;
		int idx = 0;
		for( ; idx < options1Items.size(); idx++ ){
			if( options1Items.get( idx ).equals( defYear ) ){
				iDefYear = idx;
				
				break;
			}
		}
		
		int iDefMon = -1;
		int iDefDay = -1;
		if( iDefYear != -1 ){
			String defMon = defCal.get( Calendar.MONTH ) + 1 + "月";
			
			List<String> defMonList = options2Items.get( iDefYear );
			for( idx = 0; idx < defMonList.size(); idx++ ){
				if( defMonList.get( idx ).equals( defMon ) ){
					iDefMon = idx;
					
					break;
				}
			}
			
			if( iDefMon != -1 ){
				String defDay = defCal.get( Calendar.DAY_OF_MONTH ) + "日";
				
				List<String> defDayList =  options3Items.get( iDefYear ).get( iDefMon );
				
				for( idx = 0; idx < defDayList.size(); idx++ ){
					if( defDayList.get( idx ).equals( defDay ) ){
						iDefDay = idx;
						
						break;
					}
				}
			}
		}
		
		if( iDefYear != -1 && iDefMon != -1 && iDefDay != -1 ){
			pickerView.setSelectOptions( iDefYear, iDefMon, iDefDay );
		}
		
		applyThreeWheelTheme( pickerView.getLayoutView() );
		
		pickerView.show();
		
		return pickerView;
	}

	/**
	 * Delegates with a null end, which showYearMonthDayPicker turns into now. The range therefore
	 * runs from notStartCalendar to the current moment.
	 */
	public static TimePickerView showDatePicker( Activity activity, Calendar notStartCalendar, Calendar defaultCalendar, OnTimeSelectListener listener ){
		return showYearMonthDayPicker( activity, notStartCalendar, null, defaultCalendar, listener );
	}
	
	/**
	 * Receives the Date rebuilt from the chosen labels, together with the View the library passes
	 * to onOptionsSelect.
	 */
	public interface DateSelectListener{
		public void onDateSelected( Date date, View v );
	}
}
