/*
 * Supplies the database's setup pieces and a lazily created UploadHolder. The invalidation tracker
 * covers the table name message_receipt with two empty maps. The open helper is built by the
 * config's own factory. f, h and i return new collections on each call, so callers may modify them
 * without affecting later calls.
 */
package io.getstream.chat.android.client.persistence.db;

import callbacks.DatabaseCallback;

import database.DatabaseConfig;
import database.InvalidationTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import openhelper.DefaultConfig;

import sqlhelper.OpenHelper;
import sqlhelper.OpenHelperConfig;

import app.sync.jobs.UploadHolder;

public final class ChatClientDatabase_Impl extends ChatClientDatabase {
    public volatile UploadHolder m;

    @Override
    public final InvalidationTracker d() {
        return new InvalidationTracker(this,new HashMap<>(0),new HashMap<>(0),"message_receipt");
    }

    @Override
    public final OpenHelper e(DatabaseConfig DatabaseConfig) {
        // A fresh DatabaseCallback bound to this instance and two fixed string constants go into
        // DefaultConfig; both false flags are passed unchanged to OpenHelperConfig.
        return DatabaseConfig.factory.create(new OpenHelperConfig(DatabaseConfig.context,DatabaseConfig.name,new DefaultConfig(DatabaseConfig,new DatabaseCallback(this),"732fee2ad841bfe4651148c25ff61c21","5bafa6ec32d155c01bfddda430a9407c"),false,false));
    }

    @Override
    public final List f(Map map) {
        return new ArrayList<>();
    }

    @Override
    public final Set h() {
        return new HashSet<>();
    }

    @Override
    public final Map i() {
        HashMap map=new HashMap();
        // UploadHolder is the only key, mapped to an immutable empty list.
        map.put(UploadHolder.class,Collections.emptyList());
        return map;
    }

    @Override
    public final UploadHolder q() {
        // Double-checked lazy creation: the volatile read skips locking once m is set, and the
        // second null check inside the lock ensures concurrent first callers share one
        // UploadHolder.
        if(this.m!=null){
            return this.m;
        }else{
            UploadHolder uploadHolder;
            synchronized(this){
                if(this.m==null){
                    this.m=new UploadHolder(this);
                }
                uploadHolder=this.m;
            }
            return uploadHolder;
        }
    }
}
