/*
 * Lets the user look up a city by keyword and return the chosen one to the calling screen.
 * onCreate inflates the layout, binds the views and hands off to the base class's doInit. Each
 * edit of the search box clears the shared cities list, and a non-blank trimmed query goes to
 * appService.searchCity. The reply replaces cities and the adapter redraws from it. Tapping a row
 * puts that City in the result Intent under "city" with RESULT_OK and closes the screen.
 */
package com.tellatec.xntalk.tab.tab_work.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.api.domain.xntalk.City;
import com.tellatec.api.request.xntalk.CitySearchRequest;
import com.tellatec.api.response.xntalk.CitySearchResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.warpper.AppTextWatcher;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市搜索
 */
public class XNSearchCityActivity extends BaseNetworkActivity {

    private static final int LAYOUT_ID = R.layout.layout_city_search;

    @Bind(R.id.xn_city_search_lv)
    ListView citySearchList;

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.view_search)
    ClearEditText viewSearch;

    private CitySearchAdapter adapter;
    /**
     * Shared by the adapter, the text watcher and the click listener; it starts empty, so no rows
     * show until a search returns.
     */
    private List<City> cities = new ArrayList<>();

    /**
     * Trimmed current query; the search callback compares against it to tell whether a reply is
     * still current.
     */
    public String getSearch() {
        return viewSearch.getText().toString().trim();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setTitle("查找城市");
        viewCommonTitleBar.setRightVisibility(false);

        viewCommonTitleBar.setRightSearchVisibility(false);

        adapter = new CitySearchAdapter();
        citySearchList.setAdapter(adapter);
    }

    @Override
    protected void bindEvent() {
        viewSearch.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears results on every keystroke before afterTextChanged runs, so old matches
                // never stay visible under a new query while a request is pending.
                cities.clear();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A blank or all-space query sends no request and leaves the list empty.
                if (viewSearch.getText().toString().trim().isEmpty()) {
                    cities.clear();
                    adapter.notifyDataSetChanged();
                    return;
                }

                boolean isPhone = getSearch() != null;
                if (isPhone) {
                    if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                        CitySearchRequest citySearchRequest = new CitySearchRequest();
                        final String keyword = viewSearch.getText().toString().trim();
                        citySearchRequest.setKeyword(keyword);
                        appService.searchCity(citySearchRequest, new ActionCallbackListener<CitySearchResponse>() {
                            @Override
                            public void onSuccess(CitySearchResponse data) {
                                // Drops stale replies: if the user typed "be" and then "bei"
                                // before the "be" reply arrived, keyword "be" no longer equals
                                // getSearch() "bei", so that result is ignored.
                                if (!keyword.equals(getSearch())) {
                                    return;
                                }
                                // Replaces the list reference rather than copying into it; the
                                // adapter and click listener read the field on each call, so they
                                // see the new list.
                                cities = data.getResult();
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure(String errorCode, String message) {
                                // Any server failure is reported with the same no-network message;
                                // errorCode and message are not shown.
                                ToastUtils.showToast(XNSearchCityActivity.this, R.string.network_is_not_available);
                            }
                        });
                    } else {
                        ToastUtils.showToast(XNSearchCityActivity.this, R.string.network_is_not_available);
                    }
                } else {
                    viewSearch.setError(getString(R.string.wrong_length_or_format_mobilephone));
                    viewSearch.requestFocus();
                }
            }
        });

        citySearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes the same cities list the adapter drew from, so the tapped
                // row maps to its City.
                City city = cities.get(position);
                Intent intent = new Intent();
                intent.putExtra("city", city);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Reads the outer cities field on every call instead of holding its own copy, so reassigning
     * the field and calling notifyDataSetChanged is enough to refresh.
     */
    class CitySearchAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row only when the list has no recycled view; recycled rows carry their
            // ViewHolder in the tag, which skips the findViewById lookup.
            if (convertView == null) {
                convertView = LayoutInflater.from(XNSearchCityActivity.this).inflate(R.layout.search_city_item_layout, parent, false);
                holder = new ViewHolder();
                holder.cityTv = (TextView) convertView.findViewById(R.id.search_city_item_tv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.cityTv.setText(cities.get(position).getName());

            return convertView;
        }
    }

    static final class ViewHolder {
        TextView cityTv;
    }
}
