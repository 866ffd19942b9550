/*
 * Shows a centered loading dialog in the CustomDialog style. On creation it inflates the progress
 * layout, plays an animated GIF in its ImageView through Glide, and puts the constructor's message
 * in the text view if the layout has one. Window focus changes are ignored.
 */
package cn.selsatra.xiaoyinlibrary.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selsatra.xiaoyinlibrary.R;

import com.bumptech.glide.Glide;

public class ProgressDialog extends Dialog
{

	private Context context;
	private ImageView imageView;
	private String message;
	private TextView tvMsg;

	public ProgressDialog(Context context, String message)
	{
		super(context, R.style.CustomDialog);
		this.context = context;
		this.message = message;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customprogressdialog);
		// The layout must contain loadingImageView; Glide uses that view's context to load the
		// GIF.
		imageView = findViewById(R.id.loadingImageView);
		// 使用ImageView显示动画
		Glide.with(imageView.getContext()).load(R.drawable.loading02).asGif().into(imageView);
		tvMsg = findViewById(R.id.id_tv_loadingmsg);
		// If the layout has no message view, the text is skipped.
		if (tvMsg != null)
			tvMsg.setText(message);
		// Centers the window by changing its attributes after the content view is set.
		getWindow().getAttributes().gravity = Gravity.CENTER;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
	}
}
