/*
 * Maps CardGalleryImage objects to and from the SQLite table `CardGalleryImage` for DBFlow, with
 * id_gallery_image as an AUTOINCREMENT key. createSingleModelSaver returns an
 * AutoIncrementModelSaver. The four-column insert binding leaves out the id, and
 * updateAutoIncrement stores the new id back on the model. The five-column statement binding and
 * the update and delete bindings include the id. exists skips the query for ids of 0 or below, so
 * an unsaved model counts as new.
 */
package au.com.zalmenex.corestream.data.models;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class CardGalleryImage_Table 
extends ModelAdapter<CardGalleryImage> {
		public static final Property<Integer> id_gallery_image = new Property<>(CardGalleryImage.class, "id_gallery_image");
		
		public static final Property<Integer> id_card_gallery = new Property<>(CardGalleryImage.class, "id_card_gallery");
		
		public static final Property<String> src = new Property<>(CardGalleryImage.class, "src");
		
		/**
		 * The column is named order, an SQL keyword, which is why every SQL string here backticks
		 * it.
		 */
		public static final Property<Integer> order = new Property<>(CardGalleryImage.class, "order");
		
		public static final Property<String> title = new Property<>(CardGalleryImage.class, "title");
		
		public CardGalleryImage_Table(DatabaseDefinition databaseDefinition) {
			super(databaseDefinition);
		}
		
		@Override
		public final Class<CardGalleryImage> getModelClass() {
			return CardGalleryImage.class;
		}
		
		@Override
		public final CardGalleryImage newInstance() {
			return new CardGalleryImage();
		}
		
		@Override
		@SuppressWarnings("incomplete-switch")
		public final Property getProperty(String str) {
			// Quoting first lets "src" and "`src`" both match; unknown names throw.
			String name = QueryBuilder.quoteIfNeeded(str);
			switch(name) {
				case "`id_gallery_image`": {
					return id_gallery_image;
				}
				case "`id_card_gallery`": {
					return id_card_gallery;
				}
				case "`src`": {
					return src;
				}
				case "`order`": {
					return order;
				}
				case "`title`": {
					return title;
				}
				default: {
					throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
				}
			}
		}
		
		@Override
		public final void updateAutoIncrement(CardGalleryImage model,
				Number id) {
			// Stores the id the database produced, narrowed to int, on the model.
			model.id_gallery_image = id.intValue();
		}
		
		@Override
		public final Number getAutoIncrementingId(CardGalleryImage model) {
			return model.id_gallery_image;
		}
		
		@Override
		public final String getAutoIncrementingColumnName() {
			return "id_gallery_image";
		}
		
		@Override
		public final ModelSaver<CardGalleryImage> createSingleModelSaver() {
			// This saver works with the auto-increment hooks above to read and set
			// id_gallery_image.
			return new AutoIncrementModelSaver<CardGalleryImage>();
			}
		
		public static final IProperty[] ALL_COLUMN_PROPERTIES = 
		new IProperty[] {
				id_gallery_image,id_card_gallery,src,order,title		
  		};
		
		@Override
		public final IProperty[] getAllColumnProperties() {
			return ALL_COLUMN_PROPERTIES;
		}
		
		@Override
		public final void bindToInsertValues(ContentValues contentValues,
				CardGalleryImage model) {
			// The id is left out so that SQLite assigns it; bindToContentValues adds it when a
			// full row is wanted.
			contentValues.put("`id_card_gallery`", model.id_card_gallery);
			
			contentValues.put("`src`", model.src);
			
			contentValues.put("`order`", model.order);
			
			contentValues.put("`title`", model.title);
			
		}
		
		@Override
		public final void bindToContentValues(ContentValues contentValues,
				CardGalleryImage model) {
			// Adds the id first, then reuses the insert columns, giving all five.
			contentValues.put("`id_gallery_image`", model.id_gallery_image);
			
			bindToInsertValues(contentValues, model);
		}
		
		@Override
		public final void bindToInsertStatement(DatabaseStatement statement,
				CardGalleryImage model, int start) {
			// With start = 0 these fill the four ? of getInsertStatementQuery; bindToStatement
			// passes 1 to shift them behind the id.
			statement.bindLong(1 + start, model.id_card_gallery);
			
			statement.bindStringOrNull(2 + start, model.src);
			
			statement.bindLong(3 + start, model.order);
			
			statement.bindStringOrNull(4 + start, model.title);
			
		}
		
		@Override
		public final void bindToStatement(DatabaseStatement statement,
				CardGalleryImage model) {
			 // Binds the id to the first ? of getCompiledStatementQuery and the rest from the
			 // second on, so id_card_gallery goes to 2 and title to 5.
			 statement.bindLong(1,model.id_gallery_image);
			bindToInsertStatement(statement, model, 1);
		}
		
		@Override
		public final void bindToUpdateStatement(DatabaseStatement statement,
				CardGalleryImage model) {
			 // Positions 1 to 5 fill the SET list and 6 fills the WHERE clause, so the row is
			 // matched by the model's current id.
			 statement.bindLong(1,model.id_gallery_image);
			
			statement.bindLong(2, model.id_card_gallery);
			
			statement.bindStringOrNull(3, model.src);
			
			statement.bindLong(4, model.order);
			
			statement.bindStringOrNull(5, model.title);
			
			statement.bindLong(6,model.id_gallery_image);
			}
		
		@Override
		public final void bindToDeleteStatement(DatabaseStatement statement,
				CardGalleryImage model) {
			 statement.bindLong(1,model.id_gallery_image);
			}
		
		@Override
		public final void loadFromCursor(FlowCursor cursor,
				CardGalleryImage model) {
			// Missing or NULL columns fall back to defaults instead of throwing.
			model.id_gallery_image = cursor.getIntOrDefault("id_gallery_image");
			
			model.id_card_gallery = cursor.getIntOrDefault("id_card_gallery");
			
			model.src = cursor.getStringOrDefault("src");
			
			model.order = cursor.getIntOrDefault("order");
			
			model.title = cursor.getStringOrDefault("title");
			
		}
		
		@Override
		public final boolean exists(CardGalleryImage model,
				DatabaseWrapper wrapper) {
			// An id of 0 or less, such as the default 0 of an unsaved model, returns false without
			// querying; a positive id is checked by counting matching rows.
			return model.id_gallery_image > 0 && SQLite.selectCountOf()
					.from(CardGalleryImage.class).where(
							getPrimaryConditionClause(model)).hasData(
									wrapper);
			}
		
		@Override
		public final OperatorGroup getPrimaryConditionClause(
				CardGalleryImage model) {
			OperatorGroup clause = OperatorGroup.clause();
			clause.and(id_gallery_image.eq(model.id_gallery_image));
			return clause;
		}
		
		@Override
		public final String getInsertStatementQuery() {
			// Leaves out the id so the AUTOINCREMENT column assigns one; getCompiledStatementQuery
			// below includes it.
			return "INSERT INTO `CardGalleryImage`(`id_card_gallery`,`src`,`order`,`title`) VALUES (?,?,?,?)";
		}
		
		 @Override
     public final String getCompiledStatementQuery() {
     return "INSERT INTO `CardGalleryImage`(`id_gallery_image`,`id_card_gallery`,`src`,`order`,`title`) VALUES (?,?,?,?,?)";
     }
		
		
		 @Override
     public final String getCreationQuery() {
     // AUTOINCREMENT makes SQLite assign increasing ids that are not reused.
     return "CREATE TABLE IF NOT EXISTS `CardGalleryImage`(`id_gallery_image` INTEGER PRIMARY KEY AUTOINCREMENT, `id_card_gallery` INTEGER, `src` TEXT, `order` INTEGER, `title` TEXT)";
     }
		
		@Override
		public final String getDeleteStatementQuery() {
			return "DELETE FROM `CardGalleryImage` WHERE `id_gallery_image`=?";
		}
		
		@Override
		public final String getUpdateStatementQuery() {
			return "UPDATE `CardGalleryImage` SET `id_gallery_image`=?,`id_card_gallery`=?,`src`=?,`order`=?,`title`=? WHERE `id_gallery_image`=?";
			}
		
		@Override
		public final String getTableName() {
			return "`CardGalleryImage`";
		}
	  }
