/*
 * Shows the user's saved law versions as a two-level list: one parent row per law, with that law's
 * versions as child rows, and lets the user open a version or delete a whole law. On each resume,
 * refreshData rebuilds the tree from UserLawVersionTable and hands it, with a single long-lived
 * delegate, to a fresh TreeListManager that asks the delegate for row views and click handling.
 * The header trash button toggles the delegate's delete mode, which reveals a per-law delete icon.
 * Deleting goes through two confirmation dialogs, runs the database work in a transaction on a
 * background thread, and posts the result back through mHandler to the main thread, where the list
 * is rebuilt on success.
 */
package com.ralbevik.lite.misleyes;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zenmeren.commons.adapter.tree.ITreeListManagerDelegate;
import com.zenmeren.commons.adapter.tree.TreeListManager;
import com.zenmeren.commons.adapter.tree.TreeNode;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.commons.webservice.ServiceResponseError;
import com.ralbevik.lite.IOnListItemDeletedListener;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.activities.RalbeVikBaseActivity;
import com.ralbevik.lite.leyes.IViewLawsListener;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.model.LawPageTable;
import com.ralbevik.lite.model.LawVersion;
import com.ralbevik.lite.model.LawVersionTable;
import com.ralbevik.lite.model.RalbeVikDatabase;
import com.ralbevik.lite.model.UserLawVersion;
import com.ralbevik.lite.model.UserLawVersionTable;
import com.ralbevik.lite.util.AlertManager;
import com.ralbevik.lite.util.RalbeVikStaticResources;
import com.ralbevik.lite.util.RalbevikTextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements IOnListItemDeletedListener so a deletion reported elsewhere rebuilds the list, and
 * IViewLawsListener so it can pass itself to launchVerLey and receive the download callbacks.
 */
public class MisLeyesMainListActivity extends RalbeVikBaseActivity implements IOnListItemDeletedListener, IViewLawsListener {
    /**
     * Parent row for one law; its tree object is the first version of that law met while building
     * the tree, and the law itself is reached through that version.
     */
    class LawLawVersionTreeNode extends TreeNode {
        public LawLawVersionTreeNode(LawVersion lawVersion) {
            super(lawVersion);
            // Law rows are not selectable, so a tap on them never reaches treeNodeSelected as a
            // version to open.
            setSelectable(false);
        }

        public LawVersion getLawVersion() {
            return (LawVersion) getTreeObject();
        }

        public Law getLaw() {
            return getLawVersion().getLaw();
        }
    }

    /**
     * Leaf row for one saved version of a law; selectable, so tapping it opens that version.
     */
    class LawVersionTreeNode extends TreeNode {
        public LawVersionTreeNode(LawVersion lawVersion) {
            super(lawVersion);
            setSelectable(true);
        }

        public LawVersion getLawVersion() {
            return (LawVersion) getTreeObject();
        }

        /**
         * Reporting zero children makes every version row a leaf in the tree, however it was
         * built.
         */
        @Override
        public int getNumChildrenNodes() {
            return 0;
        }
    }

    /**
     * Tree manager delegate de la librería
     */
    class MisLeyesTreeListManagerDelegate implements ITreeListManagerDelegate {
        /**
         * Delete mode lives in the delegate, which is created once with the activity and reused by
         * every new TreeListManager, so the mode survives the list rebuild done on resume or after
         * a deletion.
         */
        private boolean deleteMode;

        public void toggleDeleteMode() {
            deleteMode = !deleteMode;
        }

        public boolean isDeleteMode() {
            return deleteMode;
        }

        public void setDeleteMode(boolean deleteMode) {
            this.deleteMode = deleteMode;
        }

        @Override
        public void treeNodeLongSelected(TreeNode treeNode) {
        }

        /**
         * Casts the tree object to LawVersion; both node types built here hold a LawVersion, so
         * the cast holds for any node from buildTreeNodeHierarchy.
         */
        @Override
        public void treeNodeSelected(TreeNode treeNode) {
            LawVersion lawVersion = (LawVersion) treeNode.getTreeObject();
            if (lawVersion != null) {
                // Opens the version viewer, passing this activity as the IViewLawsListener so a
                // failed download comes back to onLawDownloadedFailed.
                RalbeVikApplication.getInstance().launchVerLey(lawVersion,
                                                                 MisLeyesMainListActivity.this,
                                                                 viewLawsListener,
                                                                 false);
            }
        }

        /**
         * Picks the row layout by node class; a node of any other class, such as the bare root,
         * gets null.
         */
        @Override
        public View getViewForTreeNode(TreeNode treeNode,
                                       View convertView,
                                       ViewGroup parent) {
            if (treeNode instanceof LawVersionTreeNode)
                return getViewForLawVersionTreeNode((LawVersionTreeNode) treeNode, convertView, parent);
            else {
                if (treeNode instanceof LawLawVersionTreeNode)
                    return getViewForLawLawVersionTreeNode((LawLawVersionTreeNode) treeNode, convertView, parent);
                else
                    return null;
            }
        }

        @Override
        public void manageExpandLazyNode(final TreeNode treeNode) {
            // Shows the progress dialog, then expands the node, redraws the tree and hides the dialog.
            showProgressDialog(I18nUtils.getTranslatedResource(R.string.TR_CARGANDO_INFORMACION));

            // Posting with a zero delay defers the expansion until the current main-thread message
            // has returned, which gives the progress dialog a chance to appear before the tree is
            // expanded and redrawn.
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    treeNode.setExpanded(true);
                    treeListManager.refreshTree();
                    hideProgressDialog();
                }
            }, 0);
        }

        /**
         * Builds or reuses a law row; the delete icon's visibility reads the delegate's
         * deleteMode, so a refreshTree after toggling is enough to show or hide every icon.
         */
        public View getViewForLawLawVersionTreeNode(LawLawVersionTreeNode treeNode,
                                                    View convertView,
                                                    ViewGroup parent) {
            LawViewHolder holder;
            // A recycled view is reused only if its tag is a LawViewHolder; a view left over from
            // a version row fails the instanceof check and a new law row is inflated instead.
            if (convertView != null && convertView.getTag() instanceof LawViewHolder) {
                holder = (LawViewHolder) convertView.getTag();
            } else {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.misleyes_law_list_item, null);

                holder = new LawViewHolder();

                holder.leyTitle = (RalbevikTextView) convertView.findViewById(R.id.misleyes_law_list_item_title);
                holder.leyArrow = (ImageView) convertView.findViewById(R.id.misleyes_law_list_item_arrow);
                holder.leyIcon = (ImageView) convertView.findViewById(R.id.misleyes_law_list_item_icon);
                holder.defaultPaddingLeft = convertView.getPaddingLeft();
                holder.leyEliminarIcon = (ImageView) convertView.findViewById(R.id.misleyes_law_list_item_icon_eliminar);
                // One listener per inflated row; it reads the law from the icon's tag rather than
                // capturing it, so it stays correct when the row is rebound to another law.
                holder.leyEliminarIcon.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Law ley = (Law) v.getTag();
                        deleteLawFromMisLeyes(ley);
                    }
                });

                convertView.setTag(holder);
            }

            LawVersion versionLey = (LawVersion) treeNode.getTreeObject();
            Law ley = versionLey.getLaw();
            // With a null law the title and the icon visibility are left as they were from the
            // row's previous use.
            if (ley != null) {
                holder.leyTitle.setText(StringUtils.getStringNullSafe(ley.getName()));
                if (deleteMode)
                    holder.leyEliminarIcon.setVisibility(View.VISIBLE);
                else
                    holder.leyEliminarIcon.setVisibility(View.GONE);
            }
            // The tag is rewritten on every bind, even to null, so the click listener always sees
            // the law of the node currently shown.
            holder.leyEliminarIcon.setTag(ley);

            // The arrow image reflects the node's expanded state, swapping between the up arrow
            // and the faded open arrow.
            if (treeNode.isExpanded()) {
                holder.leyArrow.setImageResource(R.drawable.ic_listitem_roundarrow_normal_up);
            } else {
                holder.leyArrow.setImageResource(R.drawable.ic_listitem_roundarrow_open_faded);
            }

            // Restores the left padding recorded when this row was inflated, so a reused row
            // always starts from that same indent.
            convertView.setPadding(holder.defaultPaddingLeft,
                                   convertView.getPaddingTop(),
                                   convertView.getPaddingRight(),
                                   convertView.getPaddingBottom());
            return convertView;

        }

        /**
         * Builds or reuses a version row, showing title and page count, a header on the first
         * child only, and alternating background shades.
         */
        private View getViewForLawVersionTreeNode(LawVersionTreeNode treeNode,
                                                  View convertView,
                                                  ViewGroup parent) {
            LawVersionViewHolder holder;
            // Same reuse rule as law rows: a recycled view is taken only when its tag is a
            // LawVersionViewHolder.
            if (convertView != null && convertView.getTag() instanceof LawVersionViewHolder) {
                holder = (LawVersionViewHolder) convertView.getTag();
            } else {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.misleyes_law_version_list_item, null);

                holder = new LawVersionViewHolder();
                holder.cabecera = (RalbevikTextView) convertView.findViewById(R.id.misleyes_law_version_list_item_cabecera_text);
                holder.versionTitle = (RalbevikTextView) convertView.findViewById(R.id.misleyes_law_version_list_item_version_label);
                holder.numPages = (RalbevikTextView) convertView.findViewById(R.id.misleyes_law_version_list_item_numpages);
                holder.rootItem = (RelativeLayout) convertView.findViewById(R.id.misleyes_law_version_list_item_item_container);
                holder.defaultPaddingLeft = convertView.getPaddingLeft();

                convertView.setTag(holder);
            }

            LawVersion versionLey = (LawVersion) treeNode.getTreeObject();
            if (versionLey != null) {
                holder.versionTitle.setText(StringUtils.getStringNullSafe(versionLey.getTitle()));
                // A null page count shows as an empty string rather than the text "null".
                holder.numPages.setText(versionLey.getPages() != null ? versionLey.getPages().toString() : "");
            }

            // The header line appears only above the first version of each law; it reads "library
            // name. short official name", or is blank when the law or its library is missing.
            if (treeNode.getChildPosition() == 0) {
                if (versionLey.getLaw() != null && versionLey.getLaw().getLibrary() != null) {
                    holder.cabecera.setText(versionLey.getLaw().getLibrary().getName() + ". " + versionLey.getLaw().getOfficialNameShort());
                } else {
                    holder.cabecera.setText("");
                }
                holder.cabecera.setVisibility(View.VISIBLE);
            } else {
                holder.cabecera.setVisibility(View.GONE);
            }

            // Odd child positions get the darker shade and even ones the lighter; for example
            // positions 0, 1, 2 give #e0e0e0, #d1d1d1, #e0e0e0.
            if (treeNode.getChildPosition() % 2 > 0) {
                holder.rootItem.setBackgroundColor(Color.parseColor("#d1d1d1"));
            } else {
                holder.rootItem.setBackgroundColor(Color.parseColor("#e0e0e0"));
            }

            // As with law rows, the left padding is reset to the value captured at inflation time.
            convertView.setPadding(holder.defaultPaddingLeft,
                                   convertView.getPaddingTop(),
                                   convertView.getPaddingRight(),
                                   convertView.getPaddingBottom());
            return convertView;
        }

    }

    /**
     * List view that TreeListManager fills; it is hidden when the user has no saved laws.
     */
    private ListView m_lvLeyes;
    /**
     * Replaced with a new instance on every refreshData, so code that calls refreshTree always
     * works on the latest tree.
     */
    private TreeListManager treeListManager;
    private MisLeyesTreeListManagerDelegate m_misLeyesTreeListManagerDelegate = new MisLeyesTreeListManagerDelegate();
    private RalbevikTextView m_tvMessage;
    private ImageButton m_btnDelete;
    /**
     * Always this activity, set in onCreate; kept as a field so the delegate can pass it to
     * launchVerLey.
     */
    private IViewLawsListener viewLawsListener;
    /**
     * Root of the current tree; refreshData and refreshDeleteButton read its child count to decide
     * what is visible.
     */
    private TreeNode m_treeNodeRoot;

    /**
     * Created with the activity, so it posts to the main thread; background threads use it to
     * touch views.
     */
    private Handler mHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These base-class fields are set before super.onCreate so they already hold their values
        // while the base onCreate runs.
        m_bAllowMenuLateral = true;
        // The menu option is looked up by this class's canonical name.
        m_sMenuOptionForActivity = RalbeVikStaticResources.getInstance().getActivitiesOptions().get(MisLeyesMainListActivity.class.getCanonicalName());
        super.onCreate(savedInstanceState);
        addRelativeLayoutAsContent(R.layout.misleyes_mainlist_activity, 0);
        viewLawsListener = this;
        hideHeaderComponents(false, false, true, false, true);
        setHeaderTitle(StringUtils.getStringNullSafe(RalbeVikStaticResources.getInstance().getActivityTitles().get(getClass().getCanonicalName())));
        setCheckExpirySuscriptions(true);
        setCheckStatusIsOk(true);

        m_lvLeyes = (ListView) findViewById(R.id.misleyes_mainlist_listado);
        // The header's right button is repurposed as the delete-mode toggle.
        m_btnDelete = getHeaderRightButton();
        m_btnDelete.setImageResource(R.drawable.ic_header_trash_selector);
        // Toggles delete mode, mirrors it in the button's selected state, then redraws rows so the
        // per-law delete icons follow the new mode.
        m_btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_misLeyesTreeListManagerDelegate.toggleDeleteMode();
                if (m_misLeyesTreeListManagerDelegate.isDeleteMode()) {
                    m_btnDelete.setSelected(true);
                } else {
                    m_btnDelete.setSelected(false);
                }
                treeListManager.refreshTree();
                // Hides the button entirely and clears its selected state when the tree has no
                // laws.
                refreshDeleteButton();
            }
        });
        m_tvMessage = (RalbevikTextView) findViewById(R.id.misleyes_mainlist_message);
        m_tvMessage.setText(I18nUtils.getTranslatedResource(R.string.TR_NO_HAY_LEYES_DISPONIBLES));
    }

    /**
     * Rebuilds the list on every resume, so laws added or removed on other screens show up when
     * returning here.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * Reads the saved versions again and swaps in a new TreeListManager bound to the shared
     * delegate; the list or the empty-state message is shown depending on whether any law node
     * exists.
     */
    private void refreshData() {
        m_treeNodeRoot = buildTreeNodeHierarchy();
        treeListManager = new TreeListManager(MisLeyesMainListActivity.this, m_lvLeyes, m_misLeyesTreeListManagerDelegate, m_treeNodeRoot);
        treeListManager.refreshTree();
        // Only top-level law nodes are counted here; a user with no saved versions gets a root
        // with zero children and sees the message instead of the list.
        if (m_treeNodeRoot.getNumChildrenNodes() > 0) {
            m_tvMessage.setVisibility(View.GONE);
            m_lvLeyes.setVisibility(View.VISIBLE);
        } else {
            m_tvMessage.setVisibility(View.VISIBLE);
            m_lvLeyes.setVisibility(View.GONE);
        }
    }

    /**
     * Construye el árbol con las leyes para mostrar en el listado.
     * Primero se agrupan las versiones por ley y se colocan los nodos de la ley como nodos padre
     */
    private TreeNode buildTreeNodeHierarchy() {
        // The root holds no object; only its children, the law nodes, are shown as top-level rows.
        TreeNode rootNode = new TreeNode(null);
        ArrayList<LawVersion> lawVersions = UserLawVersionTable.getCurrent().getAllLawVersionsForUser();
        // Versions share a parent only when their Law objects match as HashMap keys through equals
        // and hashCode; versions with a null law all fall under one parent, since HashMap accepts
        // a null key.
        HashMap<Law, LawLawVersionTreeNode> lawTreeNodes = new HashMap<Law, LawLawVersionTreeNode>();
        for (LawVersion version : lawVersions) {
            LawVersionTreeNode lawVersionTreeNode = new LawVersionTreeNode(version);

            Law ley = version.getLaw();
            // Example: versions A1, B1, A2 in that order give root children A then B, with A
            // holding A1 and A2; parents keep the order in which each law first appears.
            LawLawVersionTreeNode lawLawVersionTreeNode = lawTreeNodes.get(ley);
            if (lawLawVersionTreeNode == null) {
                lawLawVersionTreeNode = new LawLawVersionTreeNode(version);
                lawTreeNodes.put(ley, lawLawVersionTreeNode);
                rootNode.addChildNode(lawLawVersionTreeNode);
            }
            // Children are added in list order, which sets the child positions used for the header
            // and the alternating shades.
            lawLawVersionTreeNode.addChildNode(lawVersionTreeNode);
        }
        return rootNode;
    }

    /*************** BORRADO DE LEYES ***************/
    private void refreshDeleteButton() {
        // Called only from the delete toggle, so after a deletion the button's visibility is not
        // updated until the user taps it again.
        if (m_treeNodeRoot.getNumChildrenNodes() == 0) {
            m_btnDelete.setSelected(false);
            m_btnDelete.setVisibility(View.INVISIBLE);
        } else {
            m_btnDelete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Another component reports a removed item, and the whole tree is rebuilt from the database.
     */
    @Override
    public void onListItemDeleted() {
        refreshData();
    }

    @Override
    public void onLawDownloadedOK() {
    }

    /**
     * The callback may arrive off the main thread, so the error dialog is posted through mHandler;
     * the dialog helper is given this activity to finish.
     */
    @Override
    public void onLawDownloadedFailed() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                AlertManager.showErrorDialogWithActivityToFinish(MisLeyesMainListActivity.this,
                                                                 I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO_RECUPERANDO_LEY));
            }
        });
    }

    @Override
    public void onError(ServiceResponseError error) {
    }

    /**
     * Row views cached in a law row's tag, so rebinding skips findViewById.
     */
    private static class LawViewHolder {
        RalbevikTextView leyTitle;
        ImageView leyArrow;
        ImageView leyIcon;
        ImageView leyEliminarIcon;
        /**
         * Left padding captured once at inflation and restored on every bind.
         */
        public int defaultPaddingLeft;
    }

    /**
     * Row views cached in a version row's tag; rootItem receives the alternating background.
     */
    private static class LawVersionViewHolder {
        RalbevikTextView versionTitle;
        RalbevikTextView numPages;
        RalbevikTextView cabecera;
        RelativeLayout rootItem;
        public int defaultPaddingLeft;
    }

    /**
     * First confirmation, naming the law through a format string; Cancel only dismisses the
     * dialog, and Accept goes on to the second dialog.
     */
    public void deleteLawFromMisLeyes(final Law ley) {

        new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
                                     .setMessage(String.format(
                                             I18nUtils.getTranslatedResourceForFormat(R.string.TR_DESEA_ELIMINAR_LA_LEY_DE_SU_BIBLIOTECA),
                                             StringUtils.getStringNullSafe(ley.getName())))
                                     .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR),
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                                // Posting defers the second dialog until after this
                                                                // click handler has returned.
                                                                mHandler.post(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        performDeleteAction(ley);
                                                                    }

                                                                });

                                                            }
                                                        })
                                     .setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), null)
                                     .show();
    }

    /**
     * Second dialog with two choices: remove only the law and its pages, or remove everything
     * linked to the law. Both run in a database transaction on a new thread and report back
     * through mHandler.
     */
    private void performDeleteAction(final Law ley) {
        // The user's versions of this law are fetched on the main thread, before the dialog opens,
        // and are captured by the "delete law only" handler.
        final ArrayList<UserLawVersion> versiones = UserLawVersionTable.getCurrent().getAllUserLawVersionsForUserByLaw(ley);
        new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
                                     .setMessage(String.format(I18nUtils.getTranslatedResource(R.string.TR_PUEDE_RECUPERAR_LA_LEY_BORRADA_DESDE_LA_BIBLIOTECA_EN_CUALQUIER_MOMENTO_QUIERE_BORRAR_TAMBIEN_TODAS_LAS_NOTAS_Y_MARCADORES_ASOCIADOS_A_LA_LEY_NO_PODRA_VOLVER_A_RECUPERARLOS),
                                                               StringUtils.getStringNullSafe(ley.getName())))
                                     .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_BORRAR_LEY_UNICAMENTE),
                                                        new DialogInterface.OnClickListener() {
                                                            // "Delete law only": shows the progress dialog on
                                                            // the main thread, then does the database work on a
                                                            // separate thread so the UI is not blocked.
                                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                                showProgressDialog(I18nUtils.getTranslatedResource(R.string.TR_BORRANDO_LEY));
                                                                Thread t = new Thread() {
                                                                    @Override
                                                                    public void run() {
                                                                        boolean bError = false;
                                                                        RalbeVikDatabase db = RalbeVikApplication.getCurrent()
                                                                                                                     .getAppDatabase();
                                                                        try {
                                                                            // Every step below runs inside one transaction, so
                                                                            // the soft deletes and the page deletion are
                                                                            // committed together or rolled back together.
                                                                            db.beginTransaction();
                                                                            // Stops at the first soft delete that does not
                                                                            // report success; with an empty list the loop does
                                                                            // nothing and the page deletion still runs.
                                                                            for (UserLawVersion userLawVersion : versiones) {
                                                                                if (!userLawVersion.softDelete().isSuccess()) {
                                                                                    bError = true;
                                                                                    break;
                                                                                }
                                                                            }
                                                                            // Pages are deleted only when every soft delete
                                                                            // succeeded; bError then ends up as the negation of
                                                                            // the page deletion's result.
                                                                            if (!bError) {
                                                                                boolean bResultPageDelete = LawPageTable.getCurrent()
                                                                                                                        .deleteAllPagesForLaw(ley);
                                                                                if (!bResultPageDelete)
                                                                                    bError = true;
                                                                                else
                                                                                    bError = false;
                                                                            }
                                                                            // Commits only when no step failed; otherwise the
                                                                            // whole transaction, including any soft deletes that
                                                                            // did succeed, is rolled back.
                                                                            if (!bError) {
                                                                                db.commit();
                                                                            } else {
                                                                                db.rollback();
                                                                            }
                                                                        } catch (Exception e) {
                                                                            // Any exception inside the transaction counts as a
                                                                            // failure and rolls it back.
                                                                            e.printStackTrace();
                                                                            bError = true;
                                                                            db.rollback();
                                                                        }
                                                                        // The outcome is passed to the main thread, since
                                                                        // the progress dialog, toast and list can only be
                                                                        // touched there.
                                                                        if (!bError) {
                                                                            mHandler.post(new Runnable() {

                                                                                @Override
                                                                                public void run() {
                                                                                    hideProgressDialog();
                                                                                    Toast.makeText(MisLeyesMainListActivity.this,
                                                                                                   I18nUtils.getTranslatedResource(R.string.TR_LEY_ELIMINADA_CORRECTAMENTE),
                                                                                                   Toast.LENGTH_SHORT)
                                                                                         .show();

                                                                                    // On success the list is rebuilt so the deleted law
                                                                                    // no longer appears.
                                                                                    refreshData();

                                                                                }
                                                                            });
                                                                        } else {
                                                                            // On failure the progress dialog is hidden and an
                                                                            // error toast is shown; the list is left as it was.
                                                                            mHandler.post(new Runnable() {

                                                                                @Override
                                                                                public void run() {
                                                                                    hideProgressDialog();
                                                                                    Toast.makeText(MisLeyesMainListActivity.this,
                                                                                                   I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO_AL_ELIMINAR),
                                                                                                   Toast.LENGTH_SHORT)
                                                                                         .show();

                                                                                }
                                                                            });
                                                                        }

                                                                    }
                                                                };
                                                                t.start();
                                                            }
                                                        })
                                     .setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_BORRAR_TODO),
                                                        new DialogInterface.OnClickListener() {
                                                            // "Delete everything": same thread and transaction
                                                            // pattern as the other choice, but one propagating
                                                            // delete call does all the work.
                                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                                showProgressDialog(I18nUtils.getTranslatedResource(R.string.TR_BORRANDO_LEY));
                                                                Thread t = new Thread() {
                                                                    @Override
                                                                    public void run() {
                                                                        RalbeVikDatabase db = RalbeVikApplication.getCurrent()
                                                                                                                     .getAppDatabase();
                                                                        // Starts as true so an exception thrown before the
                                                                        // assignment below is still treated as a failure.
                                                                        boolean bError = true;
                                                                        try {
                                                                            db.beginTransaction();
                                                                            // The value returned by
                                                                            // deleteLawVersionFullWithPropagation is stored
                                                                            // directly as the error flag, so the transaction
                                                                            // commits only when that call returns false.
                                                                            bError = LawVersionTable.getCurrent()
                                                                                                    .deleteLawVersionFullWithPropagation(ley);

                                                                            if (!bError) {
                                                                                db.commit();
                                                                            } else {
                                                                                db.rollback();
                                                                            }
                                                                        } catch (Exception e) {
                                                                            // An exception rolls the transaction back and is
                                                                            // reported as a failure.
                                                                            e.printStackTrace();
                                                                            bError = true;
                                                                            db.rollback();
                                                                        }
                                                                        // Success and failure are both reported on the main
                                                                        // thread; only success rebuilds the list.
                                                                        if (!bError) {
                                                                            mHandler.post(new Runnable() {

                                                                                @Override
                                                                                public void run() {
                                                                                    hideProgressDialog();
                                                                                    Toast.makeText(MisLeyesMainListActivity.this,
                                                                                                   I18nUtils.getTranslatedResource(R.string.TR_TODOS_LOS_ELEMENTOS_ELIMINADOS_CORRECTAMENTE),
                                                                                                   Toast.LENGTH_SHORT)
                                                                                         .show();

                                                                                    // The tree is rebuilt from the database so the
                                                                                    // removed law disappears from the list.
                                                                                    refreshData();

                                                                                }
                                                                            });
                                                                        } else {
                                                                            mHandler.post(new Runnable() {

                                                                                @Override
                                                                                public void run() {
                                                                                    hideProgressDialog();
                                                                                    Toast.makeText(MisLeyesMainListActivity.this,
                                                                                                   I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO_AL_ELIMINAR),
                                                                                                   Toast.LENGTH_SHORT)
                                                                                         .show();

                                                                                }
                                                                            });
                                                                        }

                                                                    }
                                                                };
                                                                t.start();

                                                            }
                                                        })
                                     .show();

    }
}
