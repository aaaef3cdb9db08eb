/*
 * Writes one RecipeEntity inside a Room transaction and returns Unit.INSTANCE. Beyond the cases
 * documented below, 1 upserts and 2 updates. Each branch begins a transaction, calls one adapter,
 * marks success and ends the transaction in finally. An exception from the adapter skips the
 * success mark, so the write is rolled back.
 */
package com.jalrezo.masterapp.data.db.dao;

import kotlin.Unit;
import app.data.model.RecipeEntity;

import java.util.concurrent.Callable;

/**
 * Single-entity form of the recipe writes, but the type numbering differs from
 * RecipeBatchWriteCallable: here 0 deletes and the default inserts.
 */
public final class WriteCallable implements Callable {
    public final RecipeDaoImpl adapter;
    /**
     * The single entity that each branch passes to its adapter.
     */
    public final RecipeEntity entity;
    /**
     * Selects the operation; the same number means a different operation in
     * RecipeBatchWriteCallable, so callers must not share constants between the two.
     */
    public final int type;

    public WriteCallable(RecipeDaoImpl recipeDaoImpl, RecipeEntity recipeEntity, int type) {
        this.type = type;
        this.adapter = recipeDaoImpl;
        this.entity = recipeEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Each kind writes the single entity through one adapter inside a transaction.
        switch (this.type) {
            case 0:
                RecipeDaoImpl.getDb(this.adapter).beginTransaction();
                try {
                    RecipeDaoImpl.getDeletionAdapter(this.adapter).handle(this.entity);
                    // Reached only after the adapter returns normally; a throw jumps straight to
                    // finally and the delete is rolled back.
                    RecipeDaoImpl.getDb(this.adapter).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecipeDaoImpl.getDb(this.adapter).endTransaction();
                }
            case 1:
                RecipeDaoImpl.getDb(this.adapter).beginTransaction();
                try {
                    // Upsert is case 1 here but case 3 in the batch class.
                    RecipeDaoImpl.getUpsertionAdapter(this.adapter).upsert(this.entity);
                    RecipeDaoImpl.getDb(this.adapter).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecipeDaoImpl.getDb(this.adapter).endTransaction();
                }
            case 2:
                RecipeDaoImpl.getDb(this.adapter).beginTransaction();
                try {
                    RecipeDaoImpl.getUpdateAdapter(this.adapter).handle(this.entity);
                    RecipeDaoImpl.getDb(this.adapter).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecipeDaoImpl.getDb(this.adapter).endTransaction();
                }
            // Catches every value other than 0, 1 and 2, so an unexpected type such as 3 or -1
            // inserts the entity.
            default:
                RecipeDaoImpl.getDb(this.adapter).beginTransaction();
                try {
                    RecipeDaoImpl.getInsertionAdapter(this.adapter).insert(this.entity);
                    RecipeDaoImpl.getDb(this.adapter).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecipeDaoImpl.getDb(this.adapter).endTransaction();
                }
        }
    }
}
