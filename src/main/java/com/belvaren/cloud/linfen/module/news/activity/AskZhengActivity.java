/*
 * Hosts a MyNewWzFragment, created with the title "我要问政", in the fl_content container of the
 * shared fragment layout.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.module.news.fragment.MyNewWzFragment;

public class AskZhengActivity extends ToolBarActivity_primarytop {
	
	@Override
	public int setMyContentView() {
		return R.layout.fragment_new_container;
	}
	
	@Override
	public void initView() {
		FragmentManager fragmentManager=getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		MyNewWzFragment fragment= MyNewWzFragment.newInstance("我要问政");
		// The fragment is only added when the container is empty, so one restored after recreation
		// is kept, not doubled; commit runs either way, possibly on an empty transaction.
		if (fragmentManager.findFragmentById(R.id.fl_content) == null) {
			transaction.add(R.id.fl_content,fragment);
		}
		transaction.commit();
	}
	
}
