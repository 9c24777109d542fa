package app.dialog;

import android.view.View;
import android.widget.TextView;

import com.domoko.thumb.R;

import app.util.FocusScaleHelper;

import o.a.a.t;

/**
 * 初始化 焦点为文本内容
 */
public final class ContentTextFocusInit implements t.h_2 {

    // 显示中
    @Override
    public void b(t holder) {


    }

    // 显示完成
    @Override
    public void a(t holder) {
        // Both buttons go to the helper, but focus goes to the content text, which is not in the
        // list.
        FocusScaleHelper.createFocusHelper(new View[]{holder.a(R.id.btn_confirm)
                , holder.a(R.id.btn_cancel)});

        ((TextView)holder.a(R.id.tv_content)).requestFocus();
    }
}
