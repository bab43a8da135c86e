package cn.lorrato.jianloulepai.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 懒加载Fragment: the view is built by initViews; initData runs once, the first time the view
 * exists while the fragment is visible to the user (a page of a ViewPager is not until selected).
 */
public abstract class LazyFragment extends BaseFragment {

    /** The view has been built. */
    private boolean isPrepared;
    /** initData has run. */
    private boolean isLoaded;

    protected abstract View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initViews(inflater, container, savedInstanceState);
        isPrepared = true;
        lazyLoad();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        if (isPrepared && getUserVisibleHint() && !isLoaded) {
            isLoaded = true;
            initData();
        }
    }
}
