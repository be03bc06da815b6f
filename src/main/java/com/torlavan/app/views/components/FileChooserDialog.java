package com.torlavan.app.views.components;

import android.content.Context;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;

import com.torlavan.app.common.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Lets the user walk the storage from its root and pick a file or a folder. Each folder is one
 * list: ".." goes up, a sub-folder ("name/") goes into it, a file is picked. In folder mode only
 * folders are listed and the directory_button picks the folder shown; otherwise the files listed
 * are those whose name ends with the extension filter (all files when there is none).
 */
public class FileChooserDialog {

    public interface OnFileSelectedListener {
        void onFileSelected(File file);
    }

    private static final String PARENT_DIR = "..";

    private final Context context;
    private OnFileSelectedListener onFileSelectedListener;
    private boolean folderMode;
    private String extensionFilter;
    private File currentDir;

    public FileChooserDialog(Context context) {
        this.context = context;
        this.currentDir = Environment.getExternalStorageDirectory();
    }

    public void setOnFileSelectedListener(OnFileSelectedListener listener) {
        this.onFileSelectedListener = listener;
    }

    public boolean isFolderMode() {
        return folderMode;
    }

    public void setFolderMode(boolean folderMode) {
        this.folderMode = folderMode;
    }

    public String getExtensionFilter() {
        return extensionFilter;
    }

    public void setExtensionFilter(String extensionFilter) {
        this.extensionFilter = extensionFilter;
    }

    /**
     * Shows the current folder, the storage root at first.
     */
    public void show() {
        final File dir = currentDir;
        final boolean hasParent = dir.getParentFile() != null;
        final List<File> entries = listEntries(dir);

        List<String> names = new ArrayList<>();
        if (hasParent) {
            names.add(PARENT_DIR);
        }
        for (File entry : entries) {
            names.add(entry.isDirectory() ? entry.getName() + "/" : entry.getName());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.LightThemeDialog)
                .setTitle(dir.getAbsolutePath())
                .setItems(names.toArray(new String[0]), (dialog, which) -> {
                    File chosen;
                    if (hasParent && which == 0) {
                        chosen = dir.getParentFile();
                    } else {
                        chosen = entries.get(hasParent ? which - 1 : which);
                    }
                    dialog.dismiss();
                    if (chosen.isDirectory()) {
                        currentDir = chosen;
                        show();
                    } else {
                        select(chosen);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);

        if (folderMode) {
            builder.setPositiveButton(R.string.directory_button, (dialog, which) -> select(dir));
        }
        builder.create().show();
    }

    private void select(File file) {
        if (onFileSelectedListener != null) {
            onFileSelectedListener.onFileSelected(file);
        }
    }

    /**
     * Sub-folders first, then the files that can be picked, each group by name. An unreadable
     * folder lists nothing.
     */
    private List<File> listEntries(File dir) {
        File[] files = dir.listFiles();
        List<File> folders = new ArrayList<>();
        List<File> pickable = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isDirectory()) {
                    folders.add(file);
                } else if (!folderMode && matchesFilter(file)) {
                    pickable.add(file);
                }
            }
        }
        folders.addAll(pickable);
        return folders;
    }

    private boolean matchesFilter(File file) {
        if (extensionFilter == null || extensionFilter.isEmpty()) {
            return true;
        }
        return file.getName().toLowerCase(Locale.ROOT).endsWith(extensionFilter.toLowerCase(Locale.ROOT));
    }
}
