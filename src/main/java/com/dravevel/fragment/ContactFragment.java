/*
 * Shows a searchable contact directory grouped by first letter, with a side index bar and
 * tap-to-call. getData loads contacts from the API for the current search term. sortContact then
 * gives each contact a pinyin key and a group letter and sorts them, and the adapter redraws from
 * the shared contacts list. The adapter's convert shows a letter header only where the group
 * changes. The side bar scrolls to the first contact in a group. Searching sets mSearchName and
 * reloads; cancelling clears it and reloads the full list.
 */
package com.dravevel.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.SmartApplication;
import com.dravevel.entity.Contact;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.DialogUtil;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.Utils;
import com.dravevel.view.WaveSideBar;
import com.github.promeg.pinyinhelper.Pinyin;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

public class ContactFragment extends BaseV4Fragment implements View.OnKeyListener {

    EditText searchET;

    RecyclerView mContactRv;
    ViewAnimator mVa;
    WaveSideBar sideBar;
    ViewAnimator mSearchVa;
    TextView mTextCancle;
    ImageView imgSearch;
    private List<Contact> contacts;
    private BaseQuickAdapter<Contact, BaseViewHolder> mContactAdapter;

    /**
     * An empty string means no filter. It is passed as is to getContact.
     */
    private String mSearchName = "";
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Acts only on the key-up of Enter, so one press triggers one search. Returning false lets
        // the EditText still handle the event.
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            Utils.hideInputWindow();
            startSearch();
        }
        return false;
    }

    public void startSearch() {
        String searchStr = searchET.getText().toString().trim();
        // Blank input shows a toast and keeps the previous search term and results.
        if (TextUtils.isEmpty(searchStr)) {
            LogUtils.t(getActivity(),"请输入搜索关键字");
            return;
        }
        mSearchName = searchStr;
        getData();
    }

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.contact_fragment_layout, null);
    }

    @Override
    public void initView(View view) {
        searchET.setOnKeyListener(this);
        mTextCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Child 0 is the view without the search field. The reset shows the unfiltered
                // list again.
                mSearchVa.setDisplayedChild(0);
                searchET.setText("");
                mSearchName = "";
                getData();
            }
        });

        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchVa.setDisplayedChild(1);
            }
        });

        //------实例化数据--------
        contacts = new ArrayList<>();
        mContactRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        //------设置Adapter--------
        mContactAdapter = new BaseQuickAdapter<Contact, BaseViewHolder>(R.layout.contact_item, contacts) {
            @Override
            protected void convert(BaseViewHolder helper, final Contact item) {
                ImgUtils.showImageViewToCircle(mContext, R.mipmap.user_signin_list_image_head_default_80, item.getHeadImg(), (ImageView) helper.getView(R.id.headIV));
                helper.setText(R.id.numberTV, item.getPhone());
                helper.setText(R.id.nameTV, item.getName() + "(" + item.getDuty() + ")");
                //--------设置分组索引-------
                final int position = helper.getAdapterPosition();
                final TextView letterTV = helper.getView(R.id.letterTV);
                if (position != 0) {
                    if (contacts.get(position - 1).getIndex().equals(item.getIndex())) {
                        letterTV.setVisibility(View.GONE);
                    } else {
                        letterTV.setVisibility(View.VISIBLE);
                        letterTV.setText(item.getIndex());
                    }
                } else {
                    letterTV.setVisibility(View.VISIBLE);
                    letterTV.setText(item.getIndex());
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //确认后拨打电话
                        if (!EmptyUtils.isEmpty(item.getPhone())) {
                            // Rows without a phone number do nothing when tapped. Otherwise the
                            // number is dialled only after the user confirms.
                            DialogUtil.showDialog(mContext, "", "你要拨打电话" + item.getPhone() + "吗？", new DialogUtil.CallBack() {
                                @Override
                                public void dialogCallBack(boolean isConfirm) {
                                    if (isConfirm) {
                                        Utils.justCall(item.getPhone());
                                    }
                                }
                            });
                        }
                    }
                });
            }
        };
        mContactRv.setAdapter(mContactAdapter);
        //------侧边索引跳转-------
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {

                // Jumps to the first contact whose index equals the tapped letter, placing it at
                // the top. If no contact has that letter, the list does not move.
                for (int i = 0; i < contacts.size(); i++) {
                    if (contacts.get(i).getIndex().equals(index)) {
                        ((LinearLayoutManager) (mContactRv.getLayoutManager())).scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
        getData();
    }


    private void getData() {

        Api.getInstance(2).getContact(SmartApplication.getInstance().getLoginUser().getVcode(), mSearchName).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<BaseResponse<Contact>>() {
                    @Override
                    public void accept(BaseResponse<Contact> contactBaseResponse) throws Exception {
                        // A non-zero code or an empty result both switch to child 1. The contacts
                        // list is then kept but hidden, not cleared.
                        if (contactBaseResponse.getCode() == 0 && contactBaseResponse.getDatas().size() > 0) {
                            if (mVa != null) {
                                mVa.setDisplayedChild(0);
                            }

                            // The list is refilled in place because the adapter was built on this
                            // same list instance. It is sorted before setNewData so that the
                            // headers and side-bar jumps see the final order.
                            contacts.clear();
                            for (int i = 0; i < contactBaseResponse.getDatas().size(); i++) {
                                contacts.add(contactBaseResponse.getDatas().get(i));
                            }
                            sortContact(contacts);
                            mContactAdapter.setNewData(contacts);
                        } else {
                            if (mVa != null) {
                                mVa.setDisplayedChild(1);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mVa != null) {
                            mVa.setDisplayedChild(1);
                        }
                    }
                });
    }

    /*
     对数据进行组装集合头属性并排序
     */
    private void sortContact(List<Contact> contacts) {

        for (Contact person : contacts) {
            String word = person.getName();
            String namePinyin = "";
            String nameIndexFirst = "#";
            for (int i = 0; i < word.length(); i++) {
                char c = person.getName().charAt(i);
                // Chinese characters become their pinyin and other characters are kept as is. The
                // index is the first pinyin letter, or "#" when the name starts with a non-Chinese
                // character, even a Latin letter.
                if (Pinyin.isChinese(c)) {
                    namePinyin += Pinyin.toPinyin(c);
                    if (i == 0) {
                        nameIndexFirst = String.valueOf(Pinyin.toPinyin(c).charAt(0));
                    }
                } else {
                    namePinyin += c;
                    if (i == 0) {
                        nameIndexFirst = "#";
                    }
                }
            }
            String regexAZ = "[A-Z]";
            String regexaz = "[a-z]";
            // An empty name has no first character and counts as "#".
            String first = namePinyin.isEmpty() ? "" : namePinyin.charAt(0) + "";
            boolean matchesAZ = Pattern.matches(regexAZ, first);
            boolean matchesAz = Pattern.matches(regexaz, first);
            // An uppercase first letter leaves namePinyin as built. Example: a pinyin-converted
            // name keeps its pinyin spelling.
            if (matchesAZ) {
                // 首字母已是大写，保持不变
            } else if (matchesAz) {
                StringBuffer sb = new StringBuffer();
                char[] chars = namePinyin.toCharArray();
                for (int i = 0; i < namePinyin.length(); i++) {
                    if (chars[i] < 'a') {//大写
                        sb.append((chars[i] + "").toLowerCase());
                    } else {//小写
                        sb.append((chars[i] + "").toUpperCase());
                    }
                }
                namePinyin = sb.toString();
            } else {
                // Any other first character, such as a digit, gets a "#" prefix. Example: "3号"
                // becomes "#3" followed by the pinyin of 号.
                namePinyin = "#" + namePinyin;
            }
            person.setNamePinyin(namePinyin);
            person.setIndex(nameIndexFirst);
        }
        // Only the first character of namePinyin is compared. Two names starting with A–Z are
        // ordered by that letter, so "B…" after "A…"; any other first character ("#") sorts after
        // every letter, and two such names are equal. Names with the same first letter are not
        // ordered further.
        Collections.sort(contacts, new Comparator<Contact>() {
            @Override
            public int compare(Contact o1, Contact o2) {
                String first1 = o1.getNamePinyin().charAt(0) + "";
                String first2 = o2.getNamePinyin().charAt(0) + "";
                String regexAZ = "[A-Z]";
                boolean matchesAZ1 = Pattern.matches(regexAZ, first1);
                boolean matchesAZ2 = Pattern.matches(regexAZ, first2);
                if (matchesAZ1 && matchesAZ2) {
                    return first1.compareTo(first2);
                } else {
                    return matchesAZ1 ? -1 : (matchesAZ2 ? 1 : 0);
                }
            }
        });
    }
}
