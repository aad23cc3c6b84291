/*
 * Abstract base for the five-day minute chart page binding. It exposes the page's views (title,
 * progress bar, toggle image, price, change, volume text, aim overlay and chart) as public final
 * fields, set once by the subclass constructor. It also declares the bindable TrendLineViewModel
 * that the subclass's setViewModel stores and binds.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.TrendLineViewModel;
import cn.galvizo.sky.libs.chart.AimView;
import cn.galvizo.sky.libs.chart.ChartView;

public abstract class PageMinute5DayBinding extends ViewDataBinding {
	//================================================================================
	// Data members
	//================================================================================
	@NonNull
	public final TextView titleText;

    @NonNull
	public final ProgressBar progressBar;

    @NonNull
	public final ImageView imageView;

    @NonNull
	public final TextView priceText;

    @NonNull
	public final TextView changeText;

    @NonNull
	public final AimView aimView;

    @NonNull
	public final ChartView chartView;

    @NonNull
	public final TextView volumeText;

	@Bindable
	protected TrendLineViewModel viewModel;

	//================================================================================
	// Constructor
	//================================================================================
	protected PageMinute5DayBinding(Object _bindingComponent, View _root, int _localFieldCount
		,TextView titleText
		,ProgressBar progressBar
		,ImageView imageView
		,TextView priceText
		,TextView changeText
		,AimView aimView
		,ChartView chartView
		,TextView volumeText
	){
		// Each view is stored in parameter order, so the subclass must pass its slot casts in
		// exactly this sequence.
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
		this.progressBar = progressBar;
		this.imageView = imageView;
		this.priceText = priceText;
		this.changeText = changeText;
		this.aimView = aimView;
		this.chartView = chartView;
		this.volumeText = volumeText;
	}

	//================================================================================
	// Abstract methods
	//================================================================================
	public abstract void setViewModel(@Nullable TrendLineViewModel viewModel);

}
