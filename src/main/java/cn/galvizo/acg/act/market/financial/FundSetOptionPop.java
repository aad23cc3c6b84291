/*
 * Bottom popup for one fund, with cancel, edit-or-add and remove buttons. The constructor binds
 * the content view, sets the buttons from the hold repository and wires single-click handlers.
 * Edit and remove dismiss first, then pass the goods to the OptionListener from setListener; with
 * no listener they only dismiss.
 */
package cn.galvizo.acg.act.market.financial;

import cn.galvizo.emstock.R;
import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.market.option.hold.HoldRepository;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialFundGoods;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.BaseBottomPopupWindow;
import cn.galvizo.emstock.databinding.PopFundSetOptionBinding;

public class FundSetOptionPop extends BaseBottomPopupWindow
{
	private FinancialFundGoods goods;
	private OptionListener listener;

	private PopFundSetOptionBinding binding;

	public FundSetOptionPop(Context context , FinancialFundGoods goods)
	{
		super(context);

		this.goods = goods;

		binding = DataBindingUtil.bind(getContentView());

		updateHoldButton();

		bindClicks();

	}

	/**
	 * fundId must parse as an int: a non-numeric id throws, the exception is caught and printed,
	 * and the layout's defaults stay. When isNotSpecialType is false, remove is hidden and the
	 * label depends on whether a hold exists; otherwise remove is shown and the label is left as
	 * laid out.
	 */
	private void updateHoldButton()
	{
		try {
			int fundId = Integer.parseInt(goods.fundId);
			if (!HoldRepository.isNotSpecialType(fundId))
			{
				binding.removeButton.setVisibility(View.GONE);
				if (HoldRepository.getInstance().containsHold(fundId))
				{
					binding.editLabel.setText("编辑持仓");
				}
				else
				{
					binding.editLabel.setText("加入我的持仓");
				}
			}
			else
			{
				binding.removeButton.setVisibility(View.VISIBLE);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public View onCreateContentView()
	{
		return createPopupById(R.layout.pop_fund_set_option);
	}

	/**
	 * Cancel only dismisses; no listener is told.
	 */
	private void onCancelClick(View v)
	{
		dismiss();
	}

	/**
	 * Dismisses before calling the listener, so the listener sees a closed popup.
	 */
	private void onEditClick(View v)
	{
		dismiss();

		if (listener != null)
		{
			listener.onAddOrEdit(this, goods);
		}
	}

	private void onRemoveClick(View v)
	{
		dismiss();

		if (listener != null)
		{
			listener.onRemove(this, goods);
		}
	}

	private void bindClicks()
	{
		Util.singleClick(binding.cancelButton, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onCancelClick(v);
			}
		});

		Util.singleClick(binding.editButton, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onEditClick(v);
			}
		});

		Util.singleClick(binding.removeButton, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onRemoveClick(v);
			}
		});
	}

	/**
	 * Returns this so it can be chained after the constructor, e.g. new FundSetOptionPop(ctx,
	 * goods).setListener(l).
	 */
	public FundSetOptionPop setListener(OptionListener listener)
	{
		this.listener = listener;
		return this;
	}

	/**
	 * Both callbacks get the popup and the goods it was built with.
	 */
	public interface OptionListener
	{
		void onAddOrEdit(FundSetOptionPop popup , FinancialFundGoods goods);

		void onRemove(FundSetOptionPop popup , FinancialFundGoods goods);
	}

}
