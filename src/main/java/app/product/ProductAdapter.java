/*
 * A RecyclerView ListAdapter that shows products in one of two row layouts, chosen by the
 * isRacikan flag: view type 1 uses the card layout and 0 uses the compact list layout.
 * onCreateViewHolder inflates the layout, looks up each required child view and wraps them in a
 * binding and a holder. onBindViewHolder fills the text fields and then calls the shared bindItem,
 * which wires the clicks, loads a subsampled thumbnail and shows the delete and edit buttons only
 * when their callbacks exist. List changes are compared through DIFF_CALLBACK, and prices are
 * formatted as currency for the id-ID locale.
 */
package app.product;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dormetec.kasir.R;

import java.io.File;
import java.text.NumberFormat;
import java.util.Locale;

import com.dormetec.kasir.databinding.ItemProductBinding;
import app.dialog.CustomerDiffCallback;
import app.dialog.CustomerLongClickHandler;
import app.model.Product;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.dormetec.kasir.databinding.ItemProductCardBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductAdapter extends ListAdapter {

    /**
     * Called with the row's product when the row is tapped, through ProductClickListener action 0.
     */
    public final Function1 onItemClick;

    /**
     * When null, the delete button is hidden. When set, the button is shown and wired to
     * ProductClickListener action 1.
     */
    public final Function1 onDelete;

    /**
     * When null, the edit button is hidden. When set, the button is shown and wired to
     * ProductClickListener action 2.
     */
    public final Function1 onEdit;

    /**
     * Fixed at construction and the same for every position, so the whole list uses a single
     * layout.
     */
    public final boolean isRacikan;
    public final Function1 onSelect;

    @Override 
    public final int getItemViewType(int position) {
        // The result does not depend on position. 1 selects the card layout in onCreateViewHolder.
        if (isRacikan) {
            return 1;
        }
        return 0;
    }

    @Override 
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The submitted list must hold Product items, because every item is cast here.
        Object obj = getItem(position);
        Product product = (Product) obj;

        // The holder's type picks the binding. The card layout has no SKU field, so only the
        // compact branch sets one.
        if (holder instanceof ProductCardViewHolder) {
            ProductCardViewHolder cardHolder = (ProductCardViewHolder) holder;

            ProductAdapter adapter = cardHolder.adapter;
            Intrinsics.checkNotNull(product);
            ItemProductCardBinding binding = cardHolder.binding;
            binding.tvName.setText(product.name);
            binding.tvPrice.setText(adapter.currencyFormat.format(product.sellPrice));
            binding.tvStock.setText(ProductAdapter.stockLabel(adapter, product));
            MaterialCardView root = binding.rootView;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // 240 is passed as imageSize, the smallest edge the subsampled thumbnail should keep.
            // The compact row passes 44.
            ProductAdapter.bindItem(adapter, root, binding.ivThumbnail, product, binding.btnDeleteProduct, binding.btnEditProduct, 240);
            return;
        }
        if (holder instanceof ProductViewHolder) {
            ProductViewHolder itemHolder = (ProductViewHolder) holder;
            ProductAdapter adapter = itemHolder.adapter;
            Intrinsics.checkNotNull(product);
            ItemProductBinding binding = itemHolder.binding;
            binding.tvName.setText(product.name);
            TextView textView = binding.tvSku;
            String sku = product.sku;
            // A blank SKU is shown as "-" so the field is never left empty.
            if (StringsKt.isBlank(sku)) {
                sku = "-";
            }
            textView.setText(sku);
            binding.tvPrice.setText(adapter.currencyFormat.format(product.sellPrice));
            binding.tvStock.setText(ProductAdapter.stockLabel(adapter, product));
            LinearLayout linearLayout = binding.rootView;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
            ProductAdapter.bindItem(adapter, linearLayout, binding.ivThumbnail, product, binding.btnDeleteProduct, binding.btnEditProduct, 44);
        }
    }

    @Override 
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 gets the compact layout.
        if (viewType != 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false);
            // missingId always holds the id currently being looked up, so the exception names the
            // first child that is absent.
            int missingId = R.id.btnDeleteProduct;
            ImageButton btnDeleteProductButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnDeleteProduct);
            if (btnDeleteProductButton != null) {
                missingId = R.id.btnEditProduct;
                ImageButton btnEditProductButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnEditProduct);
                if (btnEditProductButton != null) {
                    missingId = R.id.ivThumbnail;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivThumbnail);
                    if (imageView != null) {
                        missingId = R.id.tvName;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                        if (textView != null) {
                            missingId = R.id.tvPrice;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrice);
                            if (textView2 != null) {
                                missingId = R.id.tvSku;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSku);
                                if (textView3 != null) {
                                    missingId = R.id.tvStock;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvStock);
                                    if (textView4 != null) {
                                        LinearLayout linearLayout = (LinearLayout) view;
                                        ItemProductBinding binding = new ItemProductBinding(linearLayout, btnDeleteProductButton, btnEditProductButton, imageView, textView, textView2, textView3, textView4);
                                        return new ProductViewHolder(this, binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Thrown when any required child is missing. The message includes the resource name of
            // that child.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_card, parent, false);
        int missingId = R.id.btnDeleteProduct;
        ImageButton btnDeleteProductButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnDeleteProduct);
        if (btnDeleteProductButton != null) {
            missingId = R.id.btnEditProduct;
            ImageButton btnEditProductButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnEditProduct);
            if (btnEditProductButton != null) {
                missingId = R.id.ivThumbnail;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivThumbnail);
                if (imageView != null) {
                    missingId = R.id.rowActions;
                    // rowActions is only checked for presence and is not passed into the binding.
                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.rowActions) != null) {
                        missingId = R.id.tvName;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                        if (textView != null) {
                            missingId = R.id.tvPrice;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrice);
                            if (textView2 != null) {
                                missingId = R.id.tvStock;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvStock);
                                if (textView3 != null) {
                                    // The layout root is cast here, so it must be a
                                    // MaterialCardView.
                                    MaterialCardView materialCardView = (MaterialCardView) view;
                                    ItemProductCardBinding itemProductCardBinding = new ItemProductCardBinding(materialCardView, btnDeleteProductButton, btnEditProductButton, imageView, textView, textView2, textView3);
                                    return new ProductCardViewHolder(this, itemProductCardBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    // bit 16 of mask means isRacikan was left at its default (false)
    public ProductAdapter(Function1 onItemClick, boolean isRacikan, int mask) {
        // The three other callbacks are null, so rows built through this constructor show neither
        // a delete nor an edit button.
        this(onItemClick, null, null, null, (mask & 16) != 0 ? false : isRacikan);
    }

    public ProductAdapter(Function1 onItemClick, Function1 onSelect, Function1 onDelete, Function1 onEdit, boolean isRacikan) {
        super(DIFF_CALLBACK);
        
        this.onItemClick = onItemClick;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
        this.isRacikan = isRacikan;
        // One formatter per adapter, used for sellPrice in both layouts.
        this.currencyFormat = NumberFormat.getCurrencyInstance(new Locale("id", "ID"));
    }

    // Sets the click handlers, the scaled-down thumbnail and the action buttons of one row.
    public static final void bindItem(ProductAdapter adapter, View view, ImageView imageView, Product product, ImageButton btnDeleteProduct, ImageButton btnEditProduct, int imageSize) {

        // A fresh listener is attached on every bind, so recycled rows always act on the product
        // currently shown.
        view.setOnClickListener(new ProductClickListener(adapter, product, 0));
        view.setOnLongClickListener(new CustomerLongClickHandler(adapter, product, 1));
        String imagePath = product.imagePath;
        Bitmap bitmap = null;
        // With a null path or a missing file, the bitmap stays null and the placeholder icon is
        // used.
        if (imagePath != null && new File(imagePath).exists()) {
            Object result = null;
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // This first pass reads only the image dimensions into options and decodes no
                // pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, options);
                int sampleSize = 1;
                // sampleSize doubles while both halved dimensions still reach imageSize. For a
                // 1000x800 image at 240: at 1, 500 and 400 both pass, so it becomes 2; at 2, 250
                // passes but 200 fails, so the image is decoded at half size. If the bounds cannot
                // be read, the dimensions are -1 and sampling stays at 1.
                while (options.outWidth / (sampleSize * 2) >= imageSize && options.outHeight / (sampleSize * 2) >= imageSize) {
                    sampleSize *= 2;
                }
                BitmapFactory.Options options2 = new BitmapFactory.Options();
                options2.inSampleSize = sampleSize;
                result = BitmapFactory.decodeFile(imagePath, options2);
            } catch (Throwable th) {
                // Any throwable becomes a failure value, which the next line turns into a null
                // bitmap. decodeFile returning null has the same effect, and both lead to the
                // placeholder.
                result = ResultKt.createFailure(th);
            }
            bitmap = (Bitmap) ((result instanceof Result.Failure) ? null : result);
        }

        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(R.drawable.ic_nav_product);
        }
        // Visibility is set in both branches because holders are reused, so the previous row's
        // state must be overwritten.
        if (adapter.onDelete != null) {
            btnDeleteProduct.setVisibility(View.VISIBLE);
            btnDeleteProduct.setOnClickListener(new ProductClickListener(adapter, product, 1));
        } else {
            btnDeleteProduct.setVisibility(View.GONE);
        }

        if (adapter.onEdit != null) {
            btnEditProduct.setVisibility(View.VISIBLE);
            btnEditProduct.setOnClickListener(new ProductClickListener(adapter, product, 2));
        } else {
            btnEditProduct.setVisibility(View.GONE);
        }
    }

    public static final String stockLabel(ProductAdapter productAdapter, Product product) {
        // Composite products show only their unit, with no quantity.
        if (product.isComposite) {
            return "Racikan (" + product.unit + ")";
        }
        double d2 = product.stockQtyCache;
        // Whole quantities print without a decimal part: 3.0 gives "Stok: 3 " plus the unit, while
        // 2.5 stays "2.5".
        String qtyStr = (d2 == Math.floor(d2)) ? String.valueOf((long) d2) : String.valueOf(d2);
        return "Stok: " + qtyStr + " " + product.unit;
    }
    public final NumberFormat currencyFormat;

    /**
     * Shared by all instances and handed to the ListAdapter constructor, which uses it to compare
     * old and new lists on submitList.
     */
    public static final CustomerDiffCallback DIFF_CALLBACK = new CustomerDiffCallback(4);
}
