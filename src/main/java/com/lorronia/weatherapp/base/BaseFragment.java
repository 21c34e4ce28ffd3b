package com.lorronia.weatherapp.base;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.lorronia.weatherapp.widget.LoadingDialog;

/**
 * Base fragment. Subclasses keep their ButterKnife binding in unbinder and release it themselves;
 * this class never unbinds it.
 */
public abstract class BaseFragment extends Fragment {

    protected Unbinder unbinder;
    protected String TAG = getClass().getSimpleName();
    protected LoadingDialog mDialog;

    /**
     * 页面名称
     */
    protected abstract String setPageName();

    /**
     * Returns true if the permission is held. Otherwise asks for it through this fragment, so the
     * answer comes to its onRequestPermissionsResult with requestCode, and returns false.
     */
    protected boolean callPermission(int requestCode, String permission) {
        if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        requestPermissions(new String[]{permission}, requestCode);
        return false;
    }

    /**
     * 显示加载中dialog
     */
    protected void showLoadingDialog() {
        showLoadingDialog("加载中.....");
    }

    /**
     * 显示加载中dialog; an earlier one is dismissed so only one shows.
     */
    protected void showLoadingDialog(String content) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = new LoadingDialog.Builder(getActivity())
                .setMessage(content)
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
        mDialog.show();
    }

    protected void dismissLoadingDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
