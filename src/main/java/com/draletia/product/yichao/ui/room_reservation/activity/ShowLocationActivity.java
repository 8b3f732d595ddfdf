/*
 * Shows one room's location on an AMap map, with a marker that carries the room's name and
 * address. The data arrives through the static mapInfo, which startActivity sets before launching,
 * and onCreate leaves at once if it is null. The MapView receives the activity's create, resume,
 * pause, save and destroy callbacks, as the map component requires.
 */
package com.draletia.product.yichao.ui.room_reservation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.draletia.product.yichao.R;
import com.draletia.product.yichao.base.BaseActivity;

import java.util.Map;

public class ShowLocationActivity extends BaseActivity {

    /**
     * Expects the keys latitude, longitude, roomName and roomAddress; a missing key throws
     * NullPointerException in onCreate.
     */
    private static Map<String, Object> mapInfo;//地图显示的信息
    @BindView(R.id.show_loaction_map_view)
    MapView showLoactionMapView;
    @BindView(R.id.header_center)
    TextView headerCenter;
    private AMap aMap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mapInfo == null) { finish(); return; }
        setContentView(R.layout.activity_show_location);
        ButterKnife.bind(this);

        headerCenter.setText("地点");
        //地图展示
        showLoactionMapView.onCreate(savedInstanceState);
        //初始化AMap对象
        if (aMap == null) {
            aMap = showLoactionMapView.getMap();
        }
        // Values are parsed from their string form, so "31.23" becomes 31.23; text that is not a
        // number throws NumberFormatException.
        LatLng latLng = new LatLng(Double.valueOf(mapInfo.get("latitude").toString()), Double.valueOf(mapInfo.get("longitude").toString()));
        // The zoom level 12 is set at once, before the pan: a camera move made after an animation
        // would cancel it.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
        // The marker uses the location icon from the mipmap resources; its title and snippet show
        // in the info window when the marker is tapped.
        aMap.addMarker(new MarkerOptions().position(latLng)
                .title(mapInfo.get("roomName").toString())
                .snippet(mapInfo.get("roomAddress").toString())
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.location))));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate finished the screen before binding (no map info).
        if (showLoactionMapView != null) {
            showLoactionMapView.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding these callbacks keeps the map's rendering paused and resumed together with
        // the activity.
        showLoactionMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        showLoactionMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        showLoactionMapView.onSaveInstanceState(outState);
    }

    @OnClick(R.id.header_left_img)
    public void onViewClicked() {
        finish();
    }

    /**
     * 启动页面的传参接口方法
     */
    public static void startActivity(Context context, Map<String, Object> mapInfo) {
        Intent intent = new Intent(context, ShowLocationActivity.class);
        // Stored before the launch so onCreate finds it; a later call replaces it for any new
        // instance.
        ShowLocationActivity.mapInfo = mapInfo;
        context.startActivity(intent);
    }

}
