/*
 * Shows the mall list page layout, wires its back button and hands the activity to a
 * MallListController that is not stored.
 */
package com.zallato.shop.main.mall.mall_list_page;

import android.os.Bundle;
import android.widget.ImageButton;

import com.zallato.shop.R;

public class MallListPage extends android.support.v7.app.AppCompatActivity
{
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main_mall_list_page);
		
		ImageButton backBtn = (ImageButton) this.findViewById(R.id.btn_back);
		backBtn.setOnClickListener(new MallListBackListener(this));

		new MallListController(this);
	}
}
