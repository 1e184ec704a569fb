package br.seldalor.mobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.seldalor.mobile.classesviews.ItemListViewFornecedorProdutos;
import br.seldalor.mobile.newkar.R;

import java.util.ArrayList;

/**
 * Adapter for the suppliers of a product; preferencial is the S/N flag of the table.
 */
public class LvAdapterFornecedorProdutos extends BaseAdapter{

	private LayoutInflater mInflater;
	/**
	 * Held by reference, so edits to the list appear after notifyDataSetChanged.
	 */
	private ArrayList<ItemListViewFornecedorProdutos> itens;

	public LvAdapterFornecedorProdutos(Context context, ArrayList<ItemListViewFornecedorProdutos> itens){
		//Itens que preencheram o listview
		this.itens = itens;

		//responsavel por pegar o Layout do item.
		mInflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return itens.size();
	}

	public ItemListViewFornecedorProdutos getItem(int position) {
		return itens.get(position);
	}

	public long getItemId(int position) {
		// The row id is the position, not a supplier code.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ItemListViewFornecedorProdutos item = itens.get(position);

		//Pega o layout do item
		View verificatela = convertView;
		// Views are recycled, so the name, code, flag and background are rewritten on each call.
		if (verificatela == null)
			verificatela = mInflater.inflate(R.layout.listviewfornecedorprodutos, null);

		//chama as variaveis que vao ser preenchidas
		TextView tvnomefornecedor = (TextView) verificatela.findViewById(R.id.tvNomeFornecedor);
		tvnomefornecedor.setText(item.getNomeFornecedor());

		TextView tvcodigofornecedor = (TextView) verificatela.findViewById(R.id.tvCodigoFornecedor);
		tvcodigofornecedor.setText(item.getCodigoFornecedor());

		TextView tvpreferencial = (TextView) verificatela.findViewById(R.id.tvPreferencial);
		// The label is joined to the flag by concatenation, so a null flag shows as "Preferencial:
		// null" and not as an empty text.
		tvpreferencial.setText("Preferencial: " + item.getPreferencial());

		// Even positions get alterselector1 and odd positions get alterselector2.
		if (position % 2 == 0){
			verificatela.setBackgroundResource(R.drawable.alterselector1);
		}else{
			verificatela.setBackgroundResource(R.drawable.alterselector2);
		}

		return verificatela;
	}

}
