/*
 * Shows a fixed layout with a hard-coded top-bar title, and wires the back button to a
 * BackClickListener that is given this activity.
 */
package com.zallato.shop.main.advertisement.advert1;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zallato.shop.R;

public class Advert1 extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main_advert_advert1);
		TextView title=(TextView)this.findViewById(R.id.topbar_title);
		title.setText("感恩节活动");
		ImageButton back=(ImageButton)this.findViewById(R.id.btn_back);
		back.setOnClickListener(new BackClickListener(this));
		
	}

}
