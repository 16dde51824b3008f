// Stands in for DBFlow 4.x's BaseModel: a table model saves, deletes and reloads itself through its adapter.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class BaseModel {

    public void save() {
        save(adapter().getDatabaseDefinition().getWritableDatabase());
    }

    public void save(DatabaseWrapper wrapper) {
        adapter().save(this, wrapper);
    }

    public void delete() {
        adapter().delete(this, adapter().getDatabaseDefinition().getWritableDatabase());
    }

    public void load() {
        adapter().load(this, adapter().getDatabaseDefinition().getWritableDatabase());
    }

    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> adapter() {
        return (ModelAdapter<BaseModel>) FlowManager.getInstanceAdapter(getClass());
    }
}
