/*
 * Callbacks for a doubt row's delete, comments and play buttons, called from DoubtListAdapter's
 * click handlers.
 */
package com.tornevo.core.adapter;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.DoubtListDataModel;

/** The actions of a doubt's row. */
public interface DoubtListener {
    void deleteDoubt(String doubtId);

    void viewComments(DoubtListDataModel doubt);

    void setSelectedRecord(AllRecordModel allRecordModel);
}
