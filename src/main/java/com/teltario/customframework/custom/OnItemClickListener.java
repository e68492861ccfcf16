package com.teltario.customframework.custom;

public interface OnItemClickListener {
    void onItemClick(int position);
}
