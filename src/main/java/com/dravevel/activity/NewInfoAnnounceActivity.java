/*
 * Lets the user write or edit an announcement and send it to the publish endpoint, either as a
 * draft or for review. Channel choices come from the "array" extra, which is parsed as Menu
 * objects and filtered to those with a ditch type. The info-type spinner shows one string array
 * and sends the entry at the same position in a parallel value array. In edit mode the passed
 * message fills the form and its id is sent with the request. When the reply code is 0, the screen
 * sets result 10000 and closes.
 */
package com.dravevel.activity;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.entity.Menu;
import com.dravevel.entity.MessageBean;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetErrorHandle;
import com.dravevel.net_module.NetModel;
import com.dravevel.net_module.ShowToast;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 发布/编辑信息: "array" 为可发布的渠道(Menu 的 JSON), "type" 为 2 时编辑 "message";
 * 保存草稿(status 0)或提交审核(status 4), 成功后返回 10000
 */
public class NewInfoAnnounceActivity extends BaseFragmentActivity {
    private Spinner ditchSP;
    private Spinner infoTypeSP;
    private EditText titleET;
    private EditText contentET;

    /**
     * Holds only menus with a non-empty ditch type, in the same order as the channel spinner's
     * names, so a spinner position indexes this list directly.
     */
    private final List<Menu> menus = new ArrayList<>();
    private List<String> infoTypes;
    private MessageBean message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_info_announce);
        super.onCreate(savedInstanceState);
        ditchSP = findViewById(R.id.sp_announce_ditch);
        infoTypeSP = findViewById(R.id.sp_announce_info_type);
        titleET = findViewById(R.id.et_announce_title);
        contentET = findViewById(R.id.et_announce_content);

        String array = getIntent().getStringExtra("array");
        if (!TextUtils.isEmpty(array)) {
            for (Menu menu : JSON.parseArray(array, Menu.class)) {
                if (!TextUtils.isEmpty(menu.getDitchType())) menus.add(menu);
            }
        }
        List<String> names = new ArrayList<>();
        for (Menu menu : menus) names.add(menu.getName());
        ditchSP.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        // Values match the display array announce_info_type by position; save reads the value at
        // the spinner's position, so both arrays need the same length and order.
        infoTypes = Arrays.asList(getResources().getStringArray(R.array.announce_info_type_value));
        infoTypeSP.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.announce_info_type)));

        // Only type 2 loads the message; any other or missing type leaves message null and the
        // screen in publish mode.
        if (getIntent().getIntExtra("type", 0) == 2) {
            message = getIntent().getParcelableExtra("message");
        }
        ((TextView) findViewById(R.id.headerTitleTV)).setText(message == null ? "发布信息" : "编辑信息");
        if (message != null) {
            titleET.setText(message.getTitle());
            // Content is stored XML-encoded: it is decoded here for editing and encoded again in
            // getRequestValues.
            contentET.setText(StringUtils.decodeXmlString(message.getContent()));
            for (int i = 0; i < menus.size(); i++) {
                // Every menu kept has a non-empty ditch type, so calling equals on it cannot hit
                // null; if several menus match, the last one stays selected.
                if (menus.get(i).getDitchType().equals(message.getDitchType())) ditchSP.setSelection(i);
            }
            // A stored info type that is not in the value array leaves the spinner on its default
            // position.
            if (infoTypes.contains(message.getInfoType())) infoTypeSP.setSelection(infoTypes.indexOf(message.getInfoType()));
        }

        findViewById(R.id.headerBackIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_announce_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save("0");
            }
        });
        findViewById(R.id.tv_announce_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save("4");
            }
        });
    }

    /**
     * 保存信息, status: 0 草稿, 4 提交审核
     */
    private void save(final String status) {
        final String title = titleET.getText().toString().trim();
        final String content = contentET.getText().toString().trim();
        // The channel is checked first; getSelectedItemPosition returns -1 when the spinner has
        // nothing selected.
        if (menus.isEmpty() || ditchSP.getSelectedItemPosition() < 0) {
            ShowToast.showText(this, "请选择发布渠道");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            ShowToast.showText(this, "请输入标题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ShowToast.showText(this, "请输入内容");
            return;
        }
        // Values are read now and captured as finals, so the request sends what was on screen when
        // the button was pressed.
        final String ditchType = menus.get(ditchSP.getSelectedItemPosition()).getDitchType();
        final String infoType = infoTypes.get(infoTypeSP.getSelectedItemPosition());
        NetModel.getInstance().asyncRequestData(new SuiNingAsynRequest("https://api.example/api/rest/app/publishInfo/saveOrUpdate", "POST", new NetCallback() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // A non-zero code gets the same generic failure toast as a request error below,
                // and the screen stays open.
                if (jsonObject.getIntValue("code") == 0) {
                    ShowToast.showText(NewInfoAnnounceActivity.this, "4".equals(status) ? "提交成功" : "保存成功");
                    setResult(10000);
                    finish();
                } else {
                    ShowToast.showText(NewInfoAnnounceActivity.this, "保存失败，请稍后再试");
                }
            }
        }, new NetErrorHandle() {
            @Override
            public void commonHandler(String msg, int errCode) {
                ShowToast.showText(NewInfoAnnounceActivity.this, "保存失败，请稍后再试");
            }
        }, this) {
            @Override
            public ContentValues getRequestValues() {
                // Fills the request's inherited values with the form fields and the login user's
                // vcode and personId.
                values.put("title", title);
                values.put("infoType", infoType);
                values.put("content", StringUtils.encodeXmlString(content));
                values.put("ditchType", ditchType);
                values.put("vcode", SmartApplication.getInstance().getLoginUser().getVcode());
                values.put("personId", SmartApplication.getInstance().getLoginUser().getPersonId());
                values.put("status", status);
                // The id is sent only in edit mode, so a new announcement carries no id.
                if (message != null) {
                    values.put("id", message.getId());
                }
                return values;
            }
        });
    }
}
