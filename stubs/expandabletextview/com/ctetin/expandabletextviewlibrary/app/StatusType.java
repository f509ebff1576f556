// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary.app.StatusType).
package com.ctetin.expandabletextviewlibrary.app;

public enum StatusType {
    STATUS_EXPAND, STATUS_CONTRACT
}
