package com.vallenia.manager;

/**
 * File type groups, each a "/"-separated list of extensions.
 */
public class FilesImageManager {
    public static final String pdf = ".pdf";
    public static final String word = ".doc/.docx/.wps";
    public static final String ppt = ".ppt/.pptx";
    public static final String excel = ".xls/.xlsx";
    public static final String cad = ".dwg/.dxf";
    public static final String video = ".mp4/.avi/.mov/.wmv/.flv/.mkv/.3gp";
    public static final String html = ".html/.htm";
}
