package com.elvavan.oasis.model;

/** Answer of LZApi.getArticles, which no page calls yet. */
public class ArticleListModel extends BaseModel {
}
