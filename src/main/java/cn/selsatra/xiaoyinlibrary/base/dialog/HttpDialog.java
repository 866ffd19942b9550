/*
 * Counts pending requests by tag, so one shared progress dialog stays visible while any tag is
 * outstanding. showProgressDialog records a new tag and shows the dialog if it is hidden.
 * cancelProgressDialog removes a tag, and the dialog closes once none remain. dialogDestory
 * dismisses the dialog and drops it, after which show calls only record tags.
 */
package cn.selsatra.xiaoyinlibrary.base.dialog;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;

/**
 * 进度条
 */

public class HttpDialog
{
    private ArrayList<String> tags = new ArrayList<>();
    @SuppressLint("StaticFieldLeak")
    private ProgressDialog progressDialog;
    public HttpDialog(Context context)
    {
        // The dialog has an empty message; the back key can cancel it, but a touch outside cannot.
        progressDialog = new ProgressDialog(context, "");
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    public void showProgressDialog(String tag)
    {
        // A duplicate tag is ignored, so repeated shows with one tag need only one cancel.
        if (!tags.contains(tag))
        {
            tags.add(tag);
            if (progressDialog != null && !progressDialog.isShowing())
            {
                progressDialog.show();
            }
        }
    }
    public void cancelProgressDialog(String tag)
    {
        if (tags.contains(tag))
        {
            tags.remove(tag);
        }
        // Dismisses once no tag is pending.
        if (progressDialog != null && tags.isEmpty())
        {
            // An unknown tag still reaches this check, so it also dismisses the dialog when the
            // list is already empty.
            progressDialog.dismiss();
        }
    }

    public void dialogDestory()
    {
        if (null != progressDialog)
        {
            if (progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }

    }


}
