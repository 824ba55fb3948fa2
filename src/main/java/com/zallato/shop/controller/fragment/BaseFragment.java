/*
 * Base for fragments that inflate a layout chosen by the subclass, bind its views with Butter
 * Knife, then run initView; views are unbound again when the fragment's view is destroyed. The
 * attaching activity is cast to the type parameter and kept in activity. Pause, resume, hidden and
 * user-visibility changes are also reported to VdsAgent.
 */
package com.zallato.shop.controller.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.controller.activity.BaseActivity;

@Instrumented
public abstract class BaseFragment<A extends BaseActivity> extends Fragment {
	private View rootView;
	protected A activity;

	protected abstract void initView();

	protected abstract int getLayoutId();

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Inflating with attachToRoot false is required because the fragment manager adds the
		// returned view to container itself.
		rootView = inflater.inflate(getLayoutId(), container, false);
		ButterKnife.bind(this, rootView);
		// initView runs after binding, so subclasses can use their bound fields there.
		initView();
		return rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (A) activity;
	}

	public View getRootView() {
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		VdsAgent.onFragmentHiddenChanged(this, hidden);
	}

	@Override
	public void onPause() {
		super.onPause();
		VdsAgent.onFragmentPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		VdsAgent.onFragmentResume(this);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
	}

}
