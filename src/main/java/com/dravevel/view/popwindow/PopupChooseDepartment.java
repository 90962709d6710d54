/*
 * Shows the names of the SignDepartment items in a dropdown under an anchor view, and passes the
 * tapped item object back. Names are copied in order, so each list position equals the index in
 * items. The click handler maps the position back through items, so the list must not change while
 * the popup shows. The PopupWindow is returned so callers can dismiss it.
 */
package com.dravevel.view.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dravevel.entity.SignDepartment;
import com.dravevel.scenic.tc.R;

import java.util.List;

/**
 * 筛选弹窗(部门/签到状态): 在锚点下方弹出列表, 点击一项回调 setType 并关闭
 */
public class PopupChooseDepartment {

    public static PopupWindow bindEvent(Activity activity, View anchor, final List<SignDepartment> items, final OnPopListener listener) {
        String[] names = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            names[i] = items.get(i).getName();
        }
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<String>(activity, R.layout.dropdown_list_item, names));
        // Focusable and outside-touchable with a background, so a tap outside closes the popup
        // without calling the listener.
        final PopupWindow popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                // The popup closes before the callback. listener must be non-null, or the tap
                // throws after closing.
                listener.setType(items.get(position));
            }
        });
        popupWindow.showAsDropDown(anchor);
        return popupWindow;
    }

    public interface OnPopListener {
        void setType(SignDepartment signDepartment);
    }
}
