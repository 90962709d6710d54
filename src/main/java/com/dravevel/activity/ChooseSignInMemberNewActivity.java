/*
 * Loads the signable staff list once, shows it as a single- or multiple-choice list, pre-checks
 * the ids passed in, and returns the checked members as the activity result. members is replaced
 * when the response arrives. The select-all box, item clicks and confirm all read it and index it
 * by list position. Confirming before the data arrives returns an empty list.
 */
package com.dravevel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dravevel.entity.SignMember;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.SPUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 签到人员选择: "PersionId" 为已选人员 id(逗号分隔), "isCanAll" 为 "1" 时可全选,
 * "SelectType" 为 "0" 时多选(否则单选). 确定后以 "signMembers" 返回所选人员.
 */
public class ChooseSignInMemberNewActivity extends BaseFragmentActivity {
    private ListView memberLV;
    private CheckBox allCB;
    private List<SignMember> members = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_sign_in_member);
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // With no extras there is no preselection and no select-all, and multiple choice is used.
        final String selected = bundle == null ? "" : bundle.getString("PersionId", "");
        boolean canAll = bundle != null && "1".equals(bundle.getString("isCanAll"));
        // When extras exist, any SelectType other than "0", including a missing one, gives single
        // choice.
        final boolean multiple = bundle == null || "0".equals(bundle.getString("SelectType"));

        ((TextView) findViewById(R.id.headerTitleTV)).setText("选择人员");
        findViewById(R.id.headerBackIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.headerRightTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        memberLV = findViewById(R.id.memberLV);
        memberLV.setChoiceMode(multiple ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        allCB = findViewById(R.id.cb_all);
        // Select-all appears only when it is allowed and multiple choice is on.
        allCB.setVisibility(canAll && multiple ? View.VISIBLE : View.GONE);
        allCB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 全选/全不选
                for (int i = 0; i < members.size(); i++) {
                    // Applies the box's new state to every row, checking or clearing all of them.
                    memberLV.setItemChecked(i, allCB.isChecked());
                }
            }
        });
        memberLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the box in step with manual taps: it is checked only when every row is
                // checked, and never for an empty list.
                allCB.setChecked(members.size() > 0 && memberLV.getCheckedItemCount() == members.size());
            }
        });

        // The disposable is registered as soon as the request is subscribed, so destroying the
        // screen cancels a pending request.
        Api.getInstance(2)
                .getSignMembers(SmartApplication.getInstance().getLoginUser().getVcode(), SPUtil.getString("acc"))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) {
                        addDisposable(d);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SignMember>>() {
                    @Override
                    public void accept(BaseResponse<SignMember> response) throws Exception {
                        // A non-zero code or missing data keeps the empty list.
                        if (response.getCode() != 0 || response.getDatas() == null) return;
                        members = response.getDatas();
                        String[] names = new String[members.size()];
                        for (int i = 0; i < members.size(); i++) {
                            // Row text is the name and the department separated by two spaces, and
                            // row order matches members.
                            names[i] = members.get(i).getName() + "  " + members.get(i).getDeptName();
                        }
                        memberLV.setAdapter(new ArrayAdapter<String>(ChooseSignInMemberNewActivity.this,
                                multiple ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_single_choice, names));
                        // 已选的人员默认勾选
                        List<String> ids = Arrays.asList(selected.split(","));
                        for (int i = 0; i < members.size(); i++) {
                            // Ids are compared as strings after splitting on commas, without
                            // trimming. For example, PersionId "3,7" checks the members with ids 3
                            // and 7, but "3, 7" would miss 7.
                            memberLV.setItemChecked(i, ids.contains(String.valueOf(members.get(i).getId())));
                        }
                        // Sets the select-all box from the preselection, so it starts checked only
                        // when every row was preselected.
                        allCB.setChecked(members.size() > 0 && memberLV.getCheckedItemCount() == members.size());
                    }
                }, new Consumer<Throwable>() {
                    // Failures are swallowed, so the list stays empty.
                    @Override
                    public void accept(Throwable e) throws Exception {
                    }
                });
    }

    /**
     * Collects the members whose positions are checked. The same SparseBooleanArray serves
     * single-choice mode, where at most one position is true.
     */
    private void confirm() {
        ArrayList<SignMember> chosen = new ArrayList<>();
        SparseBooleanArray checked = memberLV.getCheckedItemPositions();
        for (int i = 0; i < members.size(); i++) {
            if (checked != null && checked.get(i)) {
                chosen.add(members.get(i));
            }
        }
        Intent intent = new Intent();
        // SignMember travels as a Parcelable under signMembers, and RESULT_OK is set even when
        // nothing is chosen.
        intent.putParcelableArrayListExtra("signMembers", chosen);
        setResult(RESULT_OK, intent);
        finish();
    }
}
