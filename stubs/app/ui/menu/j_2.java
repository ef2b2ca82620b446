// Stand-in for ListMenuPresenter.MenuAdapter: one text row per item of the presenter's menu.
package app.ui.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public final class j_2 extends BaseAdapter {
    private final MenuListPresenter presenter;

    public j_2(MenuListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getCount() {
        // Counts every item; the library's MenuAdapter leaves out action items and the expanded
        // item.
        return presenter.menuBuilder != null ? presenter.menuBuilder.items.size() : 0;
    }

    @Override
    public q_2 getItem(int position) {
        return presenter.menuBuilder.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView
                : presenter.inflater.inflate(android.R.layout.simple_list_item_1, parent, false));
        row.setText(getItem(position).title);
        return row;
    }
}
