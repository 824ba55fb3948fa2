/*
 * Posted by ListResultHandler when list parsing fails, passing the CODE_DATA_ERROR response to
 * callback.onListError.
 */
package com.zallato.shop.net2;

class ListDataTask extends NetClient.NetRunnable {
    final ListResultHandler owner;
    final ApiResponse response;

    ListDataTask(ListResultHandler owner, ApiResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void execute() {
        owner.callback.onListError(response);
    }
}
