/*
 * Shows a list screen whose top row of tabs comes from a server reply and whose body switches
 * between review list fragments. onCreate sets the title and calls getMenuData, which loads the
 * options off the main thread, stores the person type and fills menuList with the first entry
 * selected. initMenuAdapter then sizes a grid to one column per option, and fragmentInit adds the
 * fragments and shows index 0. Tapping a tab reselects by type and calls switchTo, which shows the
 * fragment at the tapped position and hides the others in one transaction. personType must be set
 * before fragmentInit runs, because it decides whether an extra leading fragment exists.
 */
package com.dravevel.internetreview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.http.Api;
import com.dravevel.internetreview.bean.InternetLsitBean;
import com.dravevel.internetreview.bean.InternetMenu;
import com.dravevel.scenic.tc.R;
import com.dravevel.view.stateload.MultipleStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InternetReviewListActivity extends BaseFragmentActivity {
    /**
     * These three views are assigned by InternetReviewListActivity_ViewBinding from the inflated
     * layout, and its unbind sets them back to null.
     */
    RecyclerView mMenuRv;
    TextView headerTitleTV;
    MultipleStatusView mStatusView;
    //当前界面位于哪一页 默认为第一页
    int fragment_index = 0;

    private FragmentManager manager;
    /**
     * Each switch starts a new transaction, stores it here and commits it before returning, so a
     * stored transaction is never reused.
     */
    private FragmentTransaction transaction;

    /**
     * mDqrFragment is only created when personType is 1; otherwise it stays null and is never
     * added.
     */
    private Fragment
            mDqrFragment,//待确认
            mDoingFragment,   //办理中
            mDspFragment,//待审批
            mEndFragment;//已结束


    /**
     * Order is Dqr, Doing, Dsp, End when personType is 1, otherwise Doing, Dsp, End, and an index
     * here must equal the tapped tab's position.
     */
    private List<Fragment> fragments;


    /**
     * Created only after a successful load, so notifyTopNum depends on getMenuData having
     * succeeded first.
     */
    private BaseQuickAdapter<InternetMenu, BaseViewHolder> mMenuAdapter;
    /**
     * Stays -1 until the reply arrives; only the value 1 adds the fourth fragment.
     */
    private int personType= -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_internet_review_list);
        super.onCreate(savedInstanceState);
        headerTitleTV.setText("网评列表");
        getMenuData();

    }

    /**
     * Shared by the adapter, the click handler and notifyTopNum; each load appends to it, so entry
     * i is tab i.
     */
    private List<InternetMenu> menuList = new ArrayList<>();
    /**
     * 获取menu列表
     */
    private void getMenuData() {
        mStatusView.showLoading();
        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // the view updates in subscribe happen on the UI thread.
        Api.getInstance(2).getInternetList(SmartApplication.getInstance().getLoginUser().getPersonId(),
                "", "", SmartApplication.getInstance().getLoginUser().getVcode(),
                "1", "15").subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The subscription is handed to addDisposable as soon as it starts, before
                        // any result arrives.
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<InternetLsitBean>() {
                    @Override
                    public void accept(InternetLsitBean internetLsitBean) throws Exception {
                        // Content is shown only when code is 0 and at least one option came back;
                        // any other reply shows the empty state, and no adapter or fragments are
                        // created.
                        if (internetLsitBean.getCode() == 0 && internetLsitBean.get_extend().getExtend().size() > 0) {
                            mStatusView.showContent();
                            List<InternetLsitBean.ExtendBeanX.ExtendBean> options = internetLsitBean.get_extend().getExtend();
                            // Stored before initMenuAdapter runs, because fragmentInit, called
                            // from there, reads personType.
                            setPersonType(internetLsitBean.get_extend().getPersonType());
                            for (int i = 0; i < options.size(); i++) {
                                InternetMenu menu = new InternetMenu();
                                menu.setName(options.get(i).getName());
                                menu.setType(options.get(i).getType());
                                // The value is turned into text by concatenation, for example 5
                                // becomes "5", because the tab shows it with setText.
                                menu.setValue(options.get(i).getValue() + "");
                                // Only the first option starts selected, which matches switchTo(0)
                                // at the end of fragmentInit.
                                if(i==0){
                                    menu.setSelected(true);
                                }else{
                                    menu.setSelected(false);
                                }
                                menuList.add(menu);
                            }

                            // The column count equals the option count, so 4 options give a single
                            // row of 4 tabs.
                            initMenuAdapter(options.size());

                        } else {
                            mStatusView.showEmpty();

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network or parsing failure also shows the empty state, with no retry.
                        mStatusView.showEmpty();

                    }
                });
    }

    private void initMenuAdapter(int num) {
        mMenuRv.setLayoutManager(new GridLayoutManager(this, num));
        mMenuAdapter = new BaseQuickAdapter<InternetMenu, BaseViewHolder>(R.layout.item_internet_menu, menuList) {
            @Override
            protected void convert(BaseViewHolder helper, InternetMenu item) {
                helper.setText(R.id.tv_menu_name, item.getName());
                helper.setText(R.id.tv_dqr_num, item.getValue());
                LinearLayout ll_first = (LinearLayout) helper.getView(R.id.ll_first);
                // The selected state of ll_first is what marks the current tab.
                if(item.isSelected()){

                    ll_first.setSelected(true);
                }else{

                    ll_first.setSelected(false);
                }
                //点击后只选中同类型的菜单并切换页面
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < menuList.size(); i++) {
                            // Selection is matched by type, so every entry sharing the tapped
                            // entry's type is highlighted, while only one fragment is shown.
                            if (item.getType().equals(menuList.get(i).getType())) {
                                menuList.get(i).setSelected(true);
                            } else {
                                menuList.get(i).setSelected(false);
                            }
                        }
                        notifyDataSetChanged();
                        // The adapter position is used directly as the fragment index, so the tab
                        // order must match the order of the fragments list.
                        switchTo(helper.getPosition());
                    }
                });

            }
        };
        mMenuRv.setAdapter(mMenuAdapter);
        // Fragments are built only after the adapter is set, once per successful load.
        fragmentInit();


    }

    /**
     * 切换到指定页
     */
    private void  switchTo(int position){
        fragment_index = position;
        switchFragment(fragment_index);
    }
    /**
     * 初始化
     */
    private void fragmentInit() {
        manager = getSupportFragmentManager();
        fragments = new ArrayList<>();
        transaction = manager.beginTransaction();
        // The same personType check decides creation, list order and container adds, so the three
        // blocks stay consistent.
        if(personType==1){
            mDqrFragment = InternetReviewFragment.getInstance("wpgldzp");
        }
        mDoingFragment = InternetReviewFragment.getInstance("wpglzxz");   //办理中
        mDspFragment = InternetReviewFragment.getInstance("wpgldsp");   //待审批
        mEndFragment = InternetReviewFragment.getInstance("wpglyjs");   //已结束

        if(personType==1){
            fragments.add(mDqrFragment);
        }
        fragments.add(mDoingFragment);
        fragments.add(mDspFragment);
        fragments.add(mEndFragment);

        if(personType==1){
            // Tags home1 to home4 name the fragments in the container; only the four are added,
            // all in one transaction.
            transaction.add(R.id.fl_tab_container, mDqrFragment, "home1");
        }
        transaction.add(R.id.fl_tab_container, mDoingFragment, "home2");
        transaction.add(R.id.fl_tab_container, mDspFragment, "home3");
        transaction.add(R.id.fl_tab_container, mEndFragment, "home4");
        // commitAllowingStateLoss commits even after the activity state has been saved, accepting
        // that this change may be lost.
        transaction.commitAllowingStateLoss();

        // Starts on index 0; otherwise all added fragments would stay visible on top of each
        // other.
        switchTo(0);

    }

    private void switchFragment(int index) {
        transaction = manager.beginTransaction();
        // The count matches the size of fragments, which is 3, or 4 when personType is 1. For
        // example, with personType 1 and index 2, Dsp is shown and Dqr, Doing and End are hidden.
        int count = 3;
        if(personType==1){
            count = 4;
        }
        for (int i = 0; i < count; i++) {

            Fragment fragment = fragments.get(i);
            if (i == index) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();

    }



    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back arrow is wired to this method by the view binding class.
            case R.id.headerBackIV:
                finish();
                break;
        }
    }

    /**
     * 根据后台返回的数据更新 menu 值
     * @param values
     */
    public void notifyTopNum(List<String> values){
        // Values are applied by position, so values.size() must not exceed menuList.size(), and
        // this must only run after a successful load has created mMenuAdapter.
        for (int i = 0; i < values.size(); i++) {
            menuList.get(i).setValue(values.get(i));
        }
        mMenuAdapter.notifyDataSetChanged();
    }

    public int getPersonType() {
        return personType;
    }

    public void setPersonType(int personType) {
        this.personType = personType;
    }
}
