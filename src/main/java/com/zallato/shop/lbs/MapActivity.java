/*
 * Shows a destination on a 2D map, taken from the intent's lat and lng extras. When MyApplication
 * holds no current location, it places a marker at the destination straight away. Otherwise it
 * asks RouteSearch for a driving route from the current location to the destination, and
 * DriveRouteCallback then reveals the map and closes the loading dialog.
 */
package com.zallato.shop.lbs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.util.LoadingDialog;

public class MapActivity extends Activity {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.topbar_title)
    TextView topbarTitle;

    @Bind(R.id.mMapView)
    MapView mMapView;

    /**
     * Shared with DriveRouteCallback, which dismisses it when the route answer arrives.
     */
    LoadingDialog loadingDialog;
    /**
     * Set by DriveRouteCallback when a driving search returns at least one path; null until then.
     */
    DriveRouteResult routeResult;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);

        topbarTitle.setText("商家详情");
        mMapView.a(savedInstanceState);
        loadingDialog = new LoadingDialog(this);
        // The dialog stays up until a marker is drawn or the route search answers.
        loadingDialog.show();

        if (MyApplication.getLocation() == null) {
            // A missing lat or lng extra defaults to 0.0, so without extras the marker lands at
            // latitude 0.0, longitude 0.0.
            LatLng nextPosition = new LatLng(getIntent().getDoubleExtra("lat", 0.00), getIntent().getDoubleExtra("lng", 0.00));
            AMap aMap = mMapView.getMap();
            aMap.a(CameraUpdateFactory.b(nextPosition));
            aMap.a(CameraUpdateFactory.a(17.0F));

            // The marker uses the default icon tinted with hue 210.
            aMap.addMarker((new MarkerOptions().position(nextPosition)
                    .a("").icon(BitmapDescriptorFactory.
                            defaultMarker(210.0F))));
            mMapView.setVisibility(View.VISIBLE);
            loadingDialog.dismiss();
        } else {

            /**路径规划**/
            RouteSearch routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(new DriveRouteCallback(this));
            // The start is the stored fix and the end is the intent's extras, each 0.0 when
            // absent; LatLonPoint takes latitude before longitude.
            final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                    new LatLonPoint(MyApplication.getLocation().getLatitude(), MyApplication.getLocation().getLongitude()),
                    new LatLonPoint(getIntent().getDoubleExtra("lat", 0.00), getIntent().getDoubleExtra("lng", 0.00)));

            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            routeSearch.b(query);// 驾车路径规划查询

        }


    }


    /**
     * Bound to the back button through BackClickListener by MapActivity$$ViewBinder; finishing
     * ends this screen.
     */
    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }
}
