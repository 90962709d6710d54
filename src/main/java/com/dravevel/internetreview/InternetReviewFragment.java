package com.dravevel.internetreview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.SmartApplication;
import com.dravevel.http.Api;
import com.dravevel.internetreview.bean.InternetLsitBean;
import com.dravevel.scenic.tc.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 网评列表的一页: 类型为 type 的网评, 每页 15 条, 滑到底加载下一页; 返回的各类型数量更新顶部菜单
 */
public class InternetReviewFragment extends Fragment {
    private static final int PAGE_SIZE = 15;
    private String type;
    private int page = 1;
    private List<InternetLsitBean.DatasBean> reviews = new ArrayList<>();
    private BaseQuickAdapter<InternetLsitBean.DatasBean, BaseViewHolder> adapter;
    private TextView emptyTV;
    private CompositeDisposable disposables = new CompositeDisposable();

    public static InternetReviewFragment getInstance(String code) {
        InternetReviewFragment fragment = new InternetReviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_internet_review, container, false);
        type = getArguments().getString("type");
        emptyTV = view.findViewById(R.id.tv_review_empty);
        RecyclerView reviewRv = view.findViewById(R.id.review_rv);
        reviewRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<InternetLsitBean.DatasBean, BaseViewHolder>(R.layout.item_internet_review, reviews) {
            @Override
            protected void convert(BaseViewHolder helper, InternetLsitBean.DatasBean item) {
                helper.setText(R.id.tv_review_title, item.getTitle());
                helper.setText(R.id.tv_review_content, item.getContent());
                helper.setText(R.id.tv_review_source, item.getSource() + "  " + item.getTime());
                helper.setText(R.id.tv_review_status, item.getStatusName());
            }
        };
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(page + 1);
            }
        }, reviewRv);
        reviewRv.setAdapter(adapter);
        getData(1);
        return view;
    }

    private void getData(final int page) {
        disposables.add(Api.getInstance(2).getInternetList(SmartApplication.getInstance().getLoginUser().getPersonId(), type, "",
                SmartApplication.getInstance().getLoginUser().getVcode(), page + "", PAGE_SIZE + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<InternetLsitBean>() {
                    @Override
                    public void accept(InternetLsitBean bean) throws Exception {
                        if (bean.getCode() != 0) {
                            adapter.loadMoreFail();
                            return;
                        }
                        InternetReviewFragment.this.page = page;
                        List<InternetLsitBean.DatasBean> datas = bean.getDatas() == null ? new ArrayList<InternetLsitBean.DatasBean>() : bean.getDatas();
                        adapter.addData(datas);
                        if (datas.size() < PAGE_SIZE) {
                            adapter.loadMoreEnd(true);
                        } else {
                            adapter.loadMoreComplete();
                        }
                        emptyTV.setVisibility(reviews.isEmpty() ? View.VISIBLE : View.GONE);
                        List<String> values = new ArrayList<>();
                        for (InternetLsitBean.ExtendBeanX.ExtendBean menu : bean.get_extend().getExtend()) {
                            values.add(menu.getValue() + "");
                        }
                        if (getActivity() instanceof InternetReviewListActivity) {
                            ((InternetReviewListActivity) getActivity()).notifyTopNum(values);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        adapter.loadMoreFail();
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }
}
