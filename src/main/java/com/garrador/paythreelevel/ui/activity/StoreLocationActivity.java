/*
 * Screen for picking a store's location on an AMap 2D map, opened for a result through start with
 * a latitude, longitude and city. initLocation wires up a keyword search, builds the map centred
 * on the passed point and lists POIs in mLv. mPoiItemList is the one list that both searches clear
 * and refill and that the adapter shows. When the camera stops, a search within 1000 m of the map
 * centre refreshes the list, except right after a keyword search has moved the camera, which the
 * type flag suppresses. Tapping a row returns that POI's details with result code 12 and closes
 * the screen.
 */
package com.garrador.paythreelevel.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapOptions;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.base.CommonAdapter;
import com.garrador.paythreelevel.ui.adapter.ViewHolder;
import com.garrador.paythreelevel.utils.ToastUtil;
import com.garrador.paythreelevel.utils.Utils;
import com.garrador.paythreelevel.view.SearchView;

import java.util.ArrayList;
import java.util.List;

public class StoreLocationActivity extends BaseActivity {
    ListView mLv;
    FrameLayout mMapParent;
    //进行poi搜索
    private PoiSearch.Query mQuery;// Poi查询条件类
    private PoiSearch mPoiSearch;// POI搜索
    private List<PoiItem> mPoiItemList = new ArrayList<>();
    ImageView mImgLocation;
    TextView mTvNull;
    private double mLatitude;
    private double mLongitude;

    //高德地图
    private MapView mMapView;
    AMapOptions mapOptions;
    private AMap mAMap;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    private String mCity;
    private CommonAdapter mAdapter;
    /**
     * With 1, camera stops come from dragging and trigger a nearby search; 2 is set by a keyword
     * search so the camera move it causes is skipped once.
     */
    private int type=1;/*1.默认，拖动地图  2.搜索*/
    SearchView searchView;


    /**
     * Uses request code 11; the row click handler answers with result code 12.
     */
    public static void start(Activity activity, double latitude, double longitude,String city) {
        Intent intent = new Intent(activity, StoreLocationActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("city", city);
        activity.startActivityForResult(intent, 11);
    }

    @Override
    protected void initLocation(Bundle savedInstanceState) {
        super.initView();
        searchView.setOnSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String str) {
                PoiSearch.Query query = new PoiSearch.Query(str, "", "");// 第一个参数表示POI搜索关键字，第二个参数表示POI搜索类型，第三个参数表示城市区号或者城市名
                // An empty type and city leave the keyword search unrestricted by category or
                // city, unlike the map-centre search, which uses mCity.
                final PoiSearch poiSearch=new PoiSearch(StoreLocationActivity.this, query);
                poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                    @Override
                    public void onPoiSearched(PoiResult result, int i) {
                        // 无搜索结果时没有可移动到的位置
                        if (result == null || Utils.isEmptyList(result.getPois())) {
                            mPoiItemList.clear();
                            // mAdapter is still null if initLocation returned early for a missing
                            // location, hence the check before updating.
                            if (mAdapter != null) {
                                mAdapter.updateList(mPoiItemList);
                            }
                            mTvNull.setVisibility(View.VISIBLE);
                            return;
                        }
                        // Set before moveCamera so the onCameraChangeFinish caused by this move
                        // skips the centre search and resets type to 1 instead of replacing these
                        // results.
                        type=2;
                       // The first POI becomes the new map centre.
                       mLatitude = result.getPois().get(0).getLatLonPoint().getLatitude();
                       mLongitude = result.getPois().get(0).getLatLonPoint().getLongitude();
                       poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mLatitude, mLongitude), 1000));
                        LatLng latLng = new LatLng(mLatitude, mLongitude);
                        //地图view跟着定位点移动
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                                new CameraPosition(latLng, 18, 30, 0));
                        // Uses zoom 18, tilt 30 and bearing 0, centred on the first result.
                        mAMap.moveCamera(cameraUpdate);

                        mPoiItemList.clear();
                        ArrayList<PoiItem> pois = result.getPois();
                        if (Utils.isEmptyList(pois)) {
                            mTvNull.setVisibility(View.VISIBLE);
                        } else {
                            mTvNull.setVisibility(View.GONE);
                            mPoiItemList.addAll(pois);
                            mAdapter.updateList(mPoiItemList);
                        }
                    }

                    @Override
                    public void onPoiItemSearched(PoiItem poiItem, int i) {

                    }
                });
                // Runs asynchronously; results arrive in onPoiSearched above.
                poiSearch.searchPOIAsyn();
            }
        });
        Intent intent = getIntent();
        mLatitude = intent.getDoubleExtra("latitude", 0);
        mLongitude = intent.getDoubleExtra("longitude", 0);
        mCity = intent.getStringExtra("city");
        // Either coordinate equal to 0, including an absent extra since getDoubleExtra defaults to
        // 0, stops setup here, so no map, adapter or row click listener is created.
        if(mLatitude==0 || mLongitude==0){
            ToastUtil.showShortToast("定位失败，请检查定位权限");
            return;
        }
        LatLng latLng = new LatLng(mLatitude, mLongitude);

        mapOptions = new AMapOptions();
        //改变地图状态
        CameraPosition cameraPosition = new CameraPosition(latLng, 18, 0, 0);
        // The initial camera has zoom 18, no tilt and no rotation, centred on the passed point.
        mapOptions.camera(cameraPosition);

        // The map view is built in code from these options and added to mMapParent rather than
        // inflated from the layout.
        if (mMapView == null) {
            mMapView = new MapView(this, mapOptions);
        }

        mMapParent.addView(mMapView);

        //显示地图
        mMapView.onCreate(savedInstanceState);

        if (mAMap == null) {
            mAMap = mMapView.getMap();
        }
        mUiSettings = mAMap.getUiSettings();//实例化UiSettings类对象

        mUiSettings.setZoomControlsEnabled(false);//隐藏缩放按钮
        // Raises the location image to the top of its parent's drawing order after the map view
        // has been added.
        mImgLocation.bringToFront();
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Only a drag (type 1) searches around the new centre; the stop after a keyword
                // search just resets type to 1.
                if(1==type){
                    getCameraLatLng();
                }else {
                    type=1;
                }

            }
        });
        // The adapter shares mPoiItemList, and each row shows a POI's title and its snippet as the
        // address.
        mLv.setAdapter(mAdapter = new CommonAdapter<PoiItem>(StoreLocationActivity.this, mPoiItemList, R.layout.layout_store_location_item) {

            @Override
            public void convert(ViewHolder helper, PoiItem item, int position) {
                TextView tv_store_name = (TextView) helper.findView(R.id.storeName_store_location_item);
                TextView tv_store_addr = (TextView) helper.findView(R.id.storeAddr_store_location_item);
                tv_store_name.setText(item.getTitle());
                tv_store_addr.setText(item.getSnippet());
            }
        });
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes mPoiItemList directly, which is also the list the adapter
                // shows.
                String snippet = mPoiItemList.get(i).getSnippet();
                String title = mPoiItemList.get(i).getTitle();
                String adCode = mPoiItemList.get(i).getAdCode();

                Intent intent = new Intent();
                intent.putExtra("addr", snippet);
                intent.putExtra("localCode", adCode);
                // The PoiItem itself goes in as an extra alongside its snippet, area code and
                // title.
                intent.putExtra("poiltem", mPoiItemList.get(i));
                intent.putExtra("title", title);
                // Result code 12 pairs with request code 11 from start.
                setResult(12, intent);
                finish();
            }
        });
    }

    //获取地图可视区域中心点经纬度
    private void getCameraLatLng() {
        // Takes half of getRight and getBottom, e.g. 1080 and 1600 give (540, 800), which is the
        // view's centre when its left and top are 0, and converts it to a map coordinate.
        LatLng latLng = mAMap.getProjection().fromScreenLocation(new Point(mMapView.getRight() / 2, mMapView.getBottom() / 2));
        // The empty-keyword query limited to mCity and its PoiSearch are created on the first call
        // and reused afterwards.
        if (mQuery == null) {
            mQuery = new PoiSearch.Query("", "", mCity);
        }
        if (mPoiSearch == null) {
            mPoiSearch = new PoiSearch(this, mQuery);
        }
        // Each call moves the search area to a 1000 m radius around the current centre.
        mPoiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), 1000));
        //设置数据返回的监听回调
        mPoiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override//结果回调
            public void onPoiSearched(PoiResult poiResult, int i) {
                // Each result replaces the whole list, and the adapter is refreshed even when
                // results are empty.
                mPoiItemList.clear();
                // A failed search (no network, no key) answers with a null result.
                ArrayList<PoiItem> pois = poiResult == null ? null : poiResult.getPois();
                if (Utils.isEmptyList(pois)) {
                    mTvNull.setVisibility(View.VISIBLE);
                    mAdapter.updateList(mPoiItemList);
                } else {
                    mTvNull.setVisibility(View.GONE);
                    mPoiItemList.addAll(pois);
                    mAdapter.updateList(mPoiItemList);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        });
        //开始搜索
        mPoiSearch.searchPOIAsyn();
    }

    /**
     * Builds a fixed, non-draggable marker whose icon is drawn from an inflated layout.
     */
    private void addMarker(LatLng latlng) {
        MarkerOptions markerOptions = new MarkerOptions();//在地图上添加marker
        markerOptions.position(latlng);
        markerOptions.draggable(false);
        markerOptions.icon(BitmapDescriptorFactory.fromView(LayoutInflater.from(this).inflate(R.layout.layout_map_marker_view, null)));
        mAMap.addMarker(markerOptions);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These forward calls skip mMapView when it was never created after the early return
        // for a missing location.
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    /**
     * The map view gets each activity lifecycle step forwarded, here resume and below pause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_location;
    }
}
