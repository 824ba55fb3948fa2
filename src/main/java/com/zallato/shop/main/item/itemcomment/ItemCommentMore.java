/*
 * Shows all comments of one product, with four filter tabs whose titles carry per-tab totals.
 * onCreate reads the product id, builds the header and the adapter, and then starts two background
 * loaders that report back through CommentHandler. One loader fills the adapter's item list with
 * the first page of comments. When a page message arrives, the handler refreshes the list, records
 * whether it was the last page and starts image downloads for avatars and comment photos. The
 * totals message fills the four tab titles.
 */
package com.zallato.shop.main.item.itemcomment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.R;
import com.zallato.shop.main.item.itemcomment.loader.CommentListLoader;
import com.zallato.shop.main.item.itemcomment.loader.CommentTotalLoader;
import com.zallato.shop.net.BaseHandler;
import com.zallato.shop.net.PicCenter;

public class ItemCommentMore extends android.support.v7.app.AppCompatActivity
{	
	public class CommentHandler extends BaseHandler
	{
		public static final int MSG_PAGE_LOADED = 1500;
		public static final int MSG_TOTALS_LOADED = 1501;
		
		public CommentHandler(Activity activity)
		{
			super(activity);
		}
		
		@Override
		public void handleMessage(Message msg)
		{
			if(msg.what == CommentHandler.MSG_PAGE_LOADED)
			{
				loading = false;
				commentAdapter.notifyDataSetChanged();
				// lastPage only ever goes from false to true here, and any string form other than
				// "true" leaves it unchanged.
				if(messageHandler.result.get("lastPage").toString().equals("true"))
				{
					lastPage = true;
				}
				// The loop walks every item in the adapter, not only the newly loaded page, so
				// images of earlier pages are requested again each time a page arrives.
				for(int i=0;i<commentAdapter.items.size();i++)
				{
					if(! commentAdapter.items.get(i).get("head_img").toString().equals(""))
					{
						new PicCenter.ImageLoader(messageHandler, commentAdapter.items.get(i).get("head_img").toString()).start();
					}
					// img_urls is cast before hasimg is checked, so it must be a String array for
					// every item. The array is only walked when hasimg is "1", and empty entries
					// are skipped.
					String[] aa = (String[]) commentAdapter.items.get(i).get("img_urls");
					if(commentAdapter.items.get(i).get("hasimg").toString().equals("1"))
					{
						for(int j=0;j<aa.length;j++)
						{
							if(! aa[j].equals(""))
							{
								new PicCenter.ImageLoader(messageHandler,aa[j]).start();
							}
						}
					}
				}
			}
			if(msg.what == CommentHandler.MSG_TOTALS_LOADED)
			{
				// Each title is rendered as HTML so the label and its total sit on two lines,
				// using the string form of allTotal, goodTotal, middleTotal or badTotal.
				allTitle.setText(Html.fromHtml("全部评价<br/>"+messageHandler.result.get("allTotal").toString()));
				goodTitle.setText(Html.fromHtml("好评<br/>"+messageHandler.result.get("goodTotal").toString()));
				medTitle.setText(Html.fromHtml("中评<br/>"+messageHandler.result.get("middleTotal").toString()));
				badTitle.setText(Html.fromHtml("差评<br/>"+messageHandler.result.get("badTotal").toString()));
			}
			// Codes 200 and 222 show a toast, with the 222 text taken from the result map's "tag"
			// entry; code 101 only redraws the list.
			if(msg.what == 200)
				Toast.makeText(getApplicationContext(), "网络超时", Toast.LENGTH_SHORT).show();
			
			if(msg.what == 222)
			{
				Toast.makeText(getApplicationContext(), result.get("tag").toString(), Toast.LENGTH_SHORT).show();
			}
			if(msg.what == 101)
				commentAdapter.notifyDataSetChanged();
		}
	}
	
	View.OnClickListener filterClickListener = new FilterClickListener(this);
	
	LinearLayout contentLayout;
	
	ListView commentList = null;
	
	CommentAdapter commentAdapter = null;
	
	CommentHandler messageHandler = new CommentHandler(this);
	
	/**
	 * Paging parameters handed to the comment loader: page counter 0, first page 1 and 7 comments
	 * per page.
	 */
	int currentPage = 0;
	int startPage = 1;
	int pageSize = 7;
	
	/**
	 * loading is set once the first load starts and is cleared when a page message arrives;
	 * lastPage latches once a result reports the last page.
	 */
	Boolean loading = false;
	Boolean lastPage = false;
	
	CommentTotalLoader commentLoader = new CommentTotalLoader();
	
	String productId = "";
	
	ImageView indicator0,indicator1,indicator2,indicator3;
	public static final int TAB_ALL = 0;
	public static final int TAB_GOOD = 1;
	public static final int TAB_MEDIUM = 2;
	public static final int TAB_BAD = 3;
	TextView allTitle,goodTitle,medTitle,badTitle;

	@Override
    protected void onCreate(final Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_iteminfo_comment_more);
        	
        contentLayout = (LinearLayout) this.findViewById(R.id.llayout);	
        
        commentList = (ListView) this.findViewById(R.id.comment_list);
        
        try
        {
        	// A missing extra leaves productId as the empty string, which is still passed to the
        	// header and to both loaders.
        	String productId_ = this.getIntent().getStringExtra("product_id");
        	if(productId_ != null)
        		productId = productId_;
		}
		catch (Exception e)
		{
			Log.e("product_id", "没有product_id传值");
		}	
        
        
        new CommentHeader(this,contentLayout,productId);
        
        commentAdapter = new CommentAdapter(this);
        commentList.setAdapter(commentAdapter);
        commentList.setOnScrollListener(scrollListener);

        // 加载评论统计
        new CommentListLoader(messageHandler,productId).start();
        
        // 加载评论
        commentLoader = new CommentTotalLoader(this.messageHandler,productId,currentPage,startPage, pageSize, commentAdapter.items);
        commentLoader.start();
        loading = true;
        
        TextView score_ = (TextView)this.findViewById(R.id.titlescore);
        score_.setText(Html.fromHtml("(<font color='#fd0202'>4.9分</font>)"));
        
        ImageButton backBtn = (ImageButton) this.findViewById(R.id.btn_back);
        backBtn.setOnClickListener(new BackListener(this));
        
        
        RelativeLayout  commentAll = (RelativeLayout)findViewById(R.id.comment_btn_all);
        RelativeLayout commentGood = (RelativeLayout)findViewById(R.id.comment_btn_good);
        RelativeLayout commentMedium = (RelativeLayout)findViewById(R.id.comment_btn_med);
        RelativeLayout commentBad = (RelativeLayout)findViewById(R.id.comment_btn_bad);
        //all set listener
        commentAll.setOnClickListener(filterClickListener);
        commentGood.setOnClickListener(filterClickListener);
        commentMedium.setOnClickListener(filterClickListener);
        commentBad.setOnClickListener(filterClickListener);
        
       allTitle = (TextView)findViewById(R.id.comment_title_all);
       goodTitle = (TextView)findViewById(R.id.comment_title_good);
       medTitle = (TextView)findViewById(R.id.comment_title_med);
       badTitle = (TextView)findViewById(R.id.comment_title_bad);
       
       
       indicator0 = (ImageView) findViewById(R.id.comment_orange0);
       indicator1 = (ImageView) findViewById(R.id.comment_orange1);
       indicator2 = (ImageView) findViewById(R.id.comment_orange2);
       indicator3 = (ImageView) findViewById(R.id.comment_orange3);
	}
	

	
	
	/**
	 * Field initialisers run before onCreate, so this listener already exists when onCreate
	 * attaches it to the list.
	 */
	AbsListView.OnScrollListener scrollListener = new CommentScrollListener(this);

}
