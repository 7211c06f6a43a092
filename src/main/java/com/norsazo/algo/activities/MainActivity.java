/*
 * Fetches dashboard data for the current rangeType through RW and shows it in a recycler list. The
 * first result builds the adapter, and later results refresh that same adapter. The isRefreshing
 * flag, shared by onRefresh and getDashboardData, picks the loading state: a full-screen progress
 * bar with the list hidden, or the swipe spinner with the list kept. Errors fill the error panel
 * only while no adapter exists; after that, failures become toasts. The range picker fragment
 * reports its choice through filterByYear, which stores it and fetches again.
 */
package com.norsazo.algo.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norsazo.algo.R;
import com.norsazo.algo.adapters.RecyclerViewAllItemsAdapter;
import com.norsazo.algo.data.AlgoData;
import com.norsazo.algo.fragments.RangePickerFragment;
import com.norsazo.algo.interfaces.InterfaceFilterByYear;
import com.norsazo.algo.interfaces.InterfaceStartRangePickerFragment;
import com.norsazo.algo.utils.C;
import com.norsazo.algo.utils.GlideHelpers;
import com.norsazo.algo.utils.RecyclerViewHelpers;
import com.norsazo.algo.utils.retrofit.RW;
import com.norsazo.algo.utils.retrofit.network.NetworkUtil;
import com.norsazo.algo.utils.retrofit.validator.APIError;
import com.martin.retrofitwrapper.Toaster;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener,
                                                               InterfaceFilterByYear, InterfaceStartRangePickerFragment {

    private RecyclerView            recyclerViewAllItems;
    private RecyclerViewAllItemsAdapter recyclerViewAllItemsAdapter;
    private SwipeRefreshLayout      swipeRefreshLayout;
    private ProgressBar             progressBarLoadDashboard;
    private LinearLayout            linearLayoutError;
    private TextView                textViewError;
    private ImageView               imageViewError;

    private List<Object> listCharts;
    private AlgoData    algoDataObject;
    /**
     * Range sent to the API and passed to the adapter; it starts at 1 and changes only through
     * filterByYear.
     */
    private int         rangeType = 1;

    // View booleans
    private boolean isRefreshing = false;

    // life cycle methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The views found in initUI are used by both later calls, so this order is required.
        initUI();
        initListeners();
        getDashboardData();
    }


    // initUI()
    private void initUI() {
        recyclerViewAllItems            =   findViewById(R.id.activity_main_recycler_view_all_items);
        swipeRefreshLayout              =   findViewById(R.id.activity_main_swipe_refresh_layout);
        progressBarLoadDashboard        =   findViewById(R.id.activity_main_progress_bar_load_dashboard);
        linearLayoutError               =   findViewById(R.id.activity_main_linear_layout_error);
        textViewError                   =   findViewById(R.id.activity_main_text_view_error);
        imageViewError                  =   findViewById(R.id.activity_main_image_view_error);

        //Set the image resource using the Glide library
        GlideHelpers.loadImageFromResource(MainActivity.this, imageViewError, R.drawable.no_internet_placeholder);
    }

    // initListeners()
    private void initListeners() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    // initRecyclerViewAllItems()
    private void initRecyclerViewAllItems(AlgoData algoData) {
        // Runs only for the first non-null body; later bodies go through refreshRecyclerView
        // instead of a new adapter.
        recyclerViewAllItemsAdapter = new RecyclerViewAllItemsAdapter(this, algoData, rangeType);
        RecyclerViewHelpers.setAdapterToRecyclerView(recyclerViewAllItemsAdapter, recyclerViewAllItems, this, RecyclerView.VERTICAL);
        // Lets the adapter ask this activity to open the range picker.
        recyclerViewAllItemsAdapter.setInterfaceStartRangePickerFragment(this);
    }


    // removeRefresh()
    private void removeRefresh() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    // doViewsStuff()
    private void doViewsStuff() {
        // Restores the content state after every response or failure: it clears the loader and
        // spinner, resets isRefreshing and re-enables the swipe that getDashboardData disabled.
        progressBarLoadDashboard.setVisibility(View.GONE);
        removeRefresh();
        isRefreshing = false;
        swipeRefreshLayout.setEnabled(true);
        recyclerViewAllItems.setVisibility(View.VISIBLE);
    }


    // getDashboardData()
    private void getDashboardData() {
        // For the first load or a range change, the list is hidden and swiping is disabled, so a
        // pull cannot start a second request meanwhile. During a pull-refresh the spinner is
        // already showing and the old list stays visible.
        if (!isRefreshing) {
            progressBarLoadDashboard.setVisibility(View.VISIBLE);
            recyclerViewAllItems.setVisibility(View.GONE);
            swipeRefreshLayout.setEnabled(false);
        }
        // Retrofit on Android delivers these callbacks on the main thread, so they can touch views
        // directly.
        RW.request().getDashboardData(rangeType).enqueue(new Callback<AlgoData>() {
            @Override
            public void onResponse(Call<AlgoData> call, Response<AlgoData> response) {
                // A 2xx response hides the error panel. A null body leaves the adapter untouched
                // and only resets the views.
                if (response.isSuccessful()) {
                    linearLayoutError.setVisibility(View.GONE);
                    algoDataObject = response.body();
                    if (algoDataObject != null) {
                        if (recyclerViewAllItemsAdapter == null) {
                            initRecyclerViewAllItems(algoDataObject);
                        } else {
                            recyclerViewAllItemsAdapter.refreshRecyclerView(algoDataObject, rangeType);
                        }
                    }
                } else {
                    // A non-2xx response with an existing adapter keeps the old list and shows no
                    // message.
                    if (recyclerViewAllItemsAdapter == null) {
                        linearLayoutError.setVisibility(View.VISIBLE);
                        if (!NetworkUtil.isOnline(MainActivity.this)) {
                            textViewError.setText(getString(R.string.no_internet_connection));
                        } else {
                            // APIError builds the text from the raw HTTP response.
                            textViewError.setText(APIError.INSTANCE.errorMessage(response.raw()));
                        }
                    }
                }
                doViewsStuff();
            }

            @Override
            public void onFailure(Call<AlgoData> call, Throwable t) {
                doViewsStuff();
                // Without a list yet, the error panel is shown. Otherwise the current list stays
                // and only a toast is shown.
                if (recyclerViewAllItemsAdapter == null) {
                    setupOnFailureScreen(t);
                } else {
                    if (!NetworkUtil.isOnline(MainActivity.this)) {
                        Toaster.shortToast(MainActivity.this, getString(R.string.no_internet_connection));
                    } else {
                        Toaster.shortToast(MainActivity.this, t.getMessage());
                    }
                }
            }
        });
    }

    // setupOnFailureScreen()
    private void setupOnFailureScreen(Throwable t) {
        linearLayoutError.setVisibility(View.VISIBLE);
        if (!NetworkUtil.isOnline(MainActivity.this)) {
            textViewError.setText(getString(R.string.no_internet_connection));
        } else {
            textViewError.setText(t.getMessage());
        }
    }

    // onRefresh()      // OnRefreshListener Interface implementation
    @Override
    public void onRefresh() {
        // The flag must be set before getDashboardData, so that it skips the full-screen loader.
        isRefreshing = true;
        swipeRefreshLayout.setRefreshing(true);
        getDashboardData();
    }

    // filterByYear()   // InterfaceFilterByYear Interface implementation
    @Override
    public void filterByYear(int rangeType) {
        // For example, if the picker returns 2, rangeType becomes 2, the request is sent with 2,
        // and the existing adapter is refreshed with data for range 2.
        this.rangeType = rangeType;
        getDashboardData();
    }

    // startRangePickerFragment()       // InterfaceStartRangePickerFragment Interface implementation
    @Override
    public void startRangePickerFragment() {
        RangePickerFragment rangePickerFragment = RangePickerFragment.newInstance();
        rangePickerFragment.show(getSupportFragmentManager(), C.FRAGMENTS.RANGE_PICKER_FRAGMENT);
        // Passes the current range under C.EXTRAS.SELECTED_DATE and registers this activity to
        // receive the chosen range via filterByYear.
        rangePickerFragment.setArguments(generateBundle());
        rangePickerFragment.setInterfaceFilterByYear(this);
    }

    // generateBundle()
    private Bundle generateBundle() {
        Bundle bundle = new Bundle();
        // Only rangeType is passed, so the picker can preselect the current range.
        bundle.putInt(C.EXTRAS.SELECTED_DATE, rangeType);
        return bundle;
    }
}
