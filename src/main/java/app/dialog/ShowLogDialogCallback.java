package app.dialog;

import e.e.a.b.z;

import o.a.a.t;

/**
 * Neither callback changes the dialog. Each only passes fixed text to z.a.
 */
public final class ShowLogDialogCallback implements t.h_2 {

    // 显示中
    @Override
    public void b(t holder) {

        z.a(new Object[]{"onShowing~~~~~~"});
    }

    // 显示完成
    @Override
    public void a(t holder) {
        z.a(new Object[]{"onShown~~~~~~"});

    }
}
