/*
 * Shows the ad's filter words in a list and reports the tapped one to an optional listener. The
 * word list is read in onCreate, so it must be non-null by then. The names are added in the same
 * order as words, so a list position indexes words directly.
 */
package com.lorronia.weatherapp.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.lorronia.weatherapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义不感兴趣弹窗: lists the ad's filter words; a tap reports the word and closes.
 */
public class DislikeDialog extends TTDislikeDialogAbstract {

    private final List<FilterWord> words;
    private OnDislikeItemClick onDislikeItemClick;

    /**
     * The list is stored as passed, so changes made to it before onCreate show in the dialog.
     */
    public DislikeDialog(Context context, List<FilterWord> words) {
        super(context);
        this.words = words;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dislike_custom);
        List<String> names = new ArrayList<>();
        for (FilterWord word : words) {
            names.add(word.getName());
        }
        ListView listView = findViewById(R.id.lv_dislike_custom);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the listener runs; with no listener set, a tap
                // only closes it.
                dismiss();
                if (onDislikeItemClick != null) {
                    onDislikeItemClick.onItemClick(words.get(position));
                }
            }
        });
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.onDislikeItemClick = onDislikeItemClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }
}
