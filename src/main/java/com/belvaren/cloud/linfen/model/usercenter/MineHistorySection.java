/*
 * Wraps either a header title or one MineHistoryEntity, so a sectioned list can mix header rows
 * and item rows.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MineHistorySection extends SectionEntity<MineHistoryEntity> {
    public MineHistorySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MineHistorySection(MineHistoryEntity mineHistoryEntity) {
        super(mineHistoryEntity);
    }
}
