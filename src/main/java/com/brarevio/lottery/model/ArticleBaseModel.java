/*
 * Read-only article data filled by Gson from the column news response. The nested App and
 * Arguments classes mirror the JSON nesting, so any level is null when the response leaves it out.
 */
package com.brarevio.lottery.model;

/**
 * One article of a news column. getApp().getArguments().getItem0() is the article id.
 */
public class ArticleBaseModel {
    private String title;
    private String thumbnail;
    private App app;

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public App getApp() {
        return app;
    }

    public static class App {
        private Arguments arguments;

        public Arguments getArguments() {
            return arguments;
        }
    }

    public static class Arguments {
        private String item0;

        public String getItem0() {
            return item0;
        }
    }
}
