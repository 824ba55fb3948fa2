package com.zallato.shop.model;

import java.util.List;

/**
 * One page of a paged list, the "page" object of a response:
 * {"list":[...],"pageNumber":1,"totalPage":3,"totalRow":25,"lastPage":false}.
 * GsonUtils.fromJsonPage parses it with T as the element type.
 */
public class PageModel<T> {

    private List<T> list;//	本页数据
    private int pageNumber;//	当前页码
    private int totalPage;//	总页数
    private int totalRow;//	总条数
    private boolean lastPage;//	是否最后一页

    public List<T> getList() {
        return list;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalRow() {
        return totalRow;
    }

    /**
     * True when no further page follows; in the example, page 1 of 3, it is false.
     */
    public boolean getLastPage() {
        return lastPage;
    }
}
