/*
 * Shows a modal two-button confirmation dialog whose content comes from the dlg_myquestions
 * layout. The constructor inflates and wires everything, so show() can be called right after
 * construction. Each button click forwards to the optional ButtonClickListener and then always
 * dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.emstock.R;

/**
 * 弹2个按钮
 */
public class ConfirmDialog3 implements View.OnClickListener{

	private Dialog dialog;
	private TextView messageView;

	private Context context;

	private ButtonClickListener listener;

	public ConfirmDialog3( Context context ){
		this.context = context;
		initView();
	}

	private void initView(){

		// The binding is used only to obtain the root view; every child is then looked up by id,
		// so the layout must contain mainLayout, tv_input, btnCancel and btnConfirm.
		ViewDataBinding bd = DataBindingUtil.inflate( LayoutInflater.from( context ), R.layout.dlg_myquestions, null, false );
		View view = bd.getRoot();

		LinearLayout mainLayout = view.findViewById( R.id.mainLayout );
		messageView = view.findViewById( R.id.tv_input );

		view.findViewById( R.id.btnCancel ).setOnClickListener( this );
		view.findViewById( R.id.btnConfirm ).setOnClickListener( this );

		dialog = new Dialog( context, R.style.custom_dialog );
		// Back press and outside touches are both disabled, so the only way to close the dialog is
		// through one of the two buttons.
		dialog.setCancelable( false );
		dialog.setCanceledOnTouchOutside( false );
		dialog.setContentView( view );

		// Width is 85% of DataModule.SCREEN_WIDTH, truncated to int; for example, 1080 gives 918
		// px. Height wraps its content.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams( (int) (DataModule.SCREEN_WIDTH * 0.85f), FrameLayout.LayoutParams.WRAP_CONTENT );
		mainLayout.setLayoutParams( lp );
	}

	public boolean isShowing(){
		if( dialog != null ){
			return dialog.isShowing();
		}else{
			return false;
		}
	}

	public void setListener( ButtonClickListener listener ){
		this.listener = listener;
	}

	/**
	 * A null or empty message is ignored, so the layout's own text stays visible. Returns this,
	 * which allows chaining into show().
	 */
	public ConfirmDialog3 setMessage( CharSequence cs ){
		if( cs != null && cs.length() > 0 ){
			messageView.setText( cs );
		}
		return this;
	}

	public void show(){
		dialog.show();
	}

	@Override
	public void onClick( View v ){
		if( v.getId() == R.id.btnCancel ){
			if( listener != null ){
				listener.onClickCancelBtn();
			}
		}else if( v.getId() == R.id.btnConfirm ){
			if( listener != null ){
				listener.onClickConfirmBtn();
			}
		}
		// Runs after either branch, so a click dismisses the dialog even when no listener is set.
		dialog.dismiss();
	}
}
