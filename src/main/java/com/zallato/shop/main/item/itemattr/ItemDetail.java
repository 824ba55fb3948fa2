/*
 * Shows item attributes received from the launching intent in a ListView, with a back button;
 * attrList holds the rows that the adapter built over this activity displays.
 */
package com.zallato.shop.main.item.itemattr;

import android.os.Bundle;
import android.os.Parcelable;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;

import com.zallato.shop.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ItemDetail extends android.support.v7.app.AppCompatActivity
{	
	ListView propertyList;
	
	public ArrayList<HashMap<String, Object>> attrList;
	
	BaseAdapter attrAdapter = new ItemAttrAdapter(this);
	

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.main_iteminfo_attr_detail);
		
		final List<Parcelable> list = getIntent().getExtras().getParcelableArrayList("list");
		// The extras must carry a non-empty "list" whose first element is the attribute map list,
		// otherwise this line or the previous one throws.
		attrList = (ArrayList<HashMap<String, Object>>) list.get(0);
		
		propertyList = (ListView) findViewById(R.id.lv_property);
		propertyList.setAdapter(attrAdapter);
		
		ImageButton backBtn = (ImageButton) this.findViewById(R.id.btn_back);
		backBtn.setOnClickListener(new BackListener(this));
	}
}
