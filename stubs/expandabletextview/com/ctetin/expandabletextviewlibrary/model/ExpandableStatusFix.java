// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix): a model that keeps
// its text's expanded state.
package com.ctetin.expandabletextviewlibrary.model;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

public interface ExpandableStatusFix {
    void setStatus(StatusType status);

    StatusType getStatus();
}
