/*
 * Lets the user browse the filesystem from rootPath and pick either a file or the directory being
 * shown. makeCenterView builds a path label above a list and calls refresh, which fills two
 * parallel structures: the File list and the adapter's display strings, kept at the same indexes.
 * Tapping a directory calls refresh again. In FILE mode, tapping a file dismisses the dialog and
 * reports that file. In DIRECTORY mode, the submit button reports currentDir.
 */
package com.tellatec.adapterpicker.picker;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文件/目录选择器：列出当前目录，点目录进入，点".."返回上级。
 * 选文件模式下点文件即选中；选目录模式下点确定选中当前目录。
 */
public class FilePicker extends WheelPicker {

    /** 选目录 */
    public static final int DIRECTORY = 0;
    /** 选文件 */
    public static final int FILE = 1;

    /**
     * Compared against DIRECTORY and FILE. Any other value lists everything but picks nothing.
     */
    private final int mode;
    private boolean showHideDir = true;
    private String rootPath = "/";
    /**
     * The directory that refresh last displayed. onSubmit reports it in DIRECTORY mode.
     */
    private File currentDir;
    private OnFilePickListener onFilePickListener;
    private TextView pathView;
    private ArrayAdapter<String> adapter;
    /**
     * Parallel to the adapter rows: files.get(position) is the File behind the row the user
     * tapped.
     */
    private final List<File> files = new ArrayList<File>();

    /**
     * @param mode DIRECTORY或FILE
     */
    public FilePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
    }

    /**
     * 是否显示隐藏的目录和文件
     */
    public void setShowHideDir(boolean showHideDir) {
        this.showHideDir = showHideDir;
    }

    /**
     * 起始目录，也是能返回到的最上层
     */
    public void setRootPath(String rootPath) {
        this.rootPath = rootPath;
    }

    public void setOnFilePickListener(OnFilePickListener listener) {
        this.onFilePickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        pathView = new TextView(activity);
        pathView.setPadding(dp(12), dp(6), dp(12), dp(6));
        layout.addView(pathView);
        ListView listView = new ListView(activity);
        adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File file = files.get(position);
                if (file.isDirectory()) {
                    // Directories, including the ".." parent row, are opened in place rather than
                    // picked.
                    refresh(file);
                } else if (mode == FILE && onFilePickListener != null) {
                    // The dialog field is set by show before makeCenterView runs, so it is
                    // available here. A file tap does nothing in DIRECTORY mode or when no
                    // listener is set.
                    dialog.dismiss();
                    onFilePickListener.onFilePicked(file.getAbsolutePath());
                }
            }
        });
        // The list gets half the screen height, so long directories scroll inside it.
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                activity.getResources().getDisplayMetrics().heightPixels / 2));
        // Browsing always starts at rootPath, each time the view is made.
        refresh(new File(rootPath));
        return layout;
    }

    /**
     * Rebuilds both the File list and the adapter rows for dir. Both are cleared together so their
     * indexes stay aligned.
     */
    private void refresh(File dir) {
        currentDir = dir;
        pathView.setText(dir.getAbsolutePath());
        files.clear();
        adapter.clear();
        File root = new File(rootPath);
        // The ".." row is added only below rootPath, by comparing absolute paths, and only when a
        // parent exists. This keeps that row from climbing above the starting directory.
        if (!dir.getAbsolutePath().equals(root.getAbsolutePath()) && dir.getParentFile() != null) {
            files.add(dir.getParentFile());
            adapter.add("..");
        }
        // listFiles returns null when dir cannot be listed. In that case only the ".." row, if
        // any, is shown.
        File[] children = dir.listFiles();
        if (children != null) {
            // File's natural order compares path names, so entries appear sorted by name.
            Arrays.sort(children);
            for (File child : children) {
                // Names starting with "." count as hidden and are skipped when showHideDir is
                // false. In DIRECTORY mode, plain files are skipped as well.
                if ((!showHideDir && child.getName().startsWith(".")) || (mode == DIRECTORY && !child.isDirectory())) {
                    continue;
                }
                files.add(child);
                // A trailing "/" marks directories in the displayed text. The File object itself
                // is unchanged.
                adapter.add(child.isDirectory() ? child.getName() + "/" : child.getName());
            }
        }
    }

    @Override
    protected void onSubmit() {
        if (mode == DIRECTORY && onFilePickListener != null) {
            // Reports the folder currently shown, not a tapped row.
            onFilePickListener.onFilePicked(currentDir.getAbsolutePath());
        }
    }

    public interface OnFilePickListener {
        void onFilePicked(String currentPath);
    }
}
