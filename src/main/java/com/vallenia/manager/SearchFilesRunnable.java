/*
 * Scans one directory tree for files matching rule and keeps those no larger than 100 MiB. Each
 * kept file becomes a FileInForBean holding its name, path, size, modification time and an origin
 * label derived from type. The list is serialized with Gson and written to SPUtils preferences
 * under a key that type also picks, so each type's latest scan replaces its previous one.
 */
package com.vallenia.manager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.vallenia.bean.FileInForBean;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class SearchFilesRunnable implements Runnable {
    CountDownLatch countDownLatch;
    String path;
    String type;
    String rule;
    List<FileInForBean> newList;
    SPUtils spUtils = SPUtils.getInstance();

    public SearchFilesRunnable(String path, String type, String rule) {
        this.path = path;
        this.type = type;
        this.rule = rule;
        newList = new ArrayList<>();
    }

    @Override
    public void run() {
        List<File> files = SearchFileManger.searchFiles(new File(path), rule);
        if (files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                // 100 * 1024 * 1024 = 104,857,600 bytes; a file of exactly that size is kept, and
                // one byte more is skipped.
                if (FileUtils.getLength(files.get(i)) <= (100 * 1024 * 1024)) {
                    FileInForBean fileInForBean = new FileInForBean();
                    fileInForBean.setName(files.get(i).getName());
                    fileInForBean.setPath(files.get(i).getPath());
                    fileInForBean.setSize(FileUtils.getLength(files.get(i)));
                    fileInForBean.setTime(files.get(i).lastModified());

                    // The three weixin types and the two qq types each share a label; any
                    // unrecognised type, including null, falls to the 其他 label.
                    if ("weixin".equals(type) || "weixin2".equals(type) || "weixin3".equals(type)) {
                        fileInForBean.setOrigin("微信");
                    } else if ("qq".equals(type) || "qq2".equals(type)) {
                        fileInForBean.setOrigin("QQ");
                    } else if ("app".equals(type)) {
                        fileInForBean.setOrigin("本App");
                    } else {
                        fileInForBean.setOrigin("其他");
                    }
                    newList.add(fileInForBean);
                }

            }
        }
        Gson gson = new Gson();
        // An empty result is stored as "[]", so a scan that finds nothing still replaces the old
        // list for that key.
        String json = gson.toJson(newList);
        // This key chain mirrors the label chain above; a new type needs a branch in both, or it
        // lands under otherList.
        if ("weixin".equals(type)) {
            spUtils.put("weixinList", json);
        } else if ("weixin2".equals(type)) {
            spUtils.put("weixin2List", json);
        } else if ("weixin3".equals(type)) {
            spUtils.put("weixin3List", json);
        } else if ("qq".equals(type)) {
            spUtils.put("qqList", json);
        } else if ("qq2".equals(type)) {
            spUtils.put("qq2List", json);
        } else if ("app".equals(type)) {
            spUtils.put("appList", json);
        } else {
            spUtils.put("otherList", json);
        }

    }
}
