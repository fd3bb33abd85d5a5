// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), not the library's code: written from the app's calls.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

/** A dialog with a cancel / submit bar over a row of wheels; submit hands the choice on, then closes. */
public abstract class BasePickerView {
    protected final Context context;
    protected boolean isDialog;
    protected int bgColor, titleBgColor, submitColor, dividerColor, textColor, contentSize;
    protected String cancelText = "取消", submitText = "确定";
    protected LinearLayout wheels;
    private Dialog dialog;

    protected BasePickerView(Context context) { this.context = context; }

    private Dialog dialog() {
        if (dialog != null) return dialog;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(bgColor != 0 ? bgColor : 0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(context);
        if (titleBgColor != 0) bar.setBackgroundColor(titleBgColor);
        Button cancel = button(cancelText, 0), submit = button(submitText, submitColor);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> { onSubmit(v); dismiss(); });
        View gap = new View(context);
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar);
        View divider = new View(context);
        divider.setBackgroundColor(dividerColor != 0 ? dividerColor : 0xFFDDDDDD);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        addWheels(wheels);
        root.addView(wheels);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window w = dialog.getWindow();
        if (w != null && !isDialog) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            w.setBackgroundDrawable(new ColorDrawable(0));
        }
        return dialog;
    }

    private Button button(String text, int color) {
        Button b = new Button(context);
        b.setText(text);
        b.setBackgroundColor(0);
        if (color != 0) b.setTextColor(color);
        return b;
    }

    protected abstract void addWheels(LinearLayout row);

    protected abstract void onSubmit(View v);

    protected boolean isBuilt() { return dialog != null; }

    public void show() { dialog().show(); }

    /**
     * The animation flag is ignored here, and the dialog simply appears; the library uses this
     * flag to choose whether showing is animated.
     */
    public void show(boolean withAnim) { show(); }

    public void dismiss() { if (dialog != null) dialog.dismiss(); }

    public boolean isShowing() { return dialog != null && dialog.isShowing(); }
}
